/*
 * Lists milk-box recovery jobs that are still waiting, one row per MilkdataEntity.DataBean,
 * showing name, mobile and a space-joined address. Each row gets plus and minus buttons, wired by
 * mainaddUtils, and a recover button that sends the row's milk-box id, the literal "4" and the
 * row's data text through MilkinstallorreconverModel. The model answers on the shared
 * fileCallBackbg. On "成功" every row with that milk-box id is removed through removeData, a toast
 * is shown and CHANGED goes to the application handler; on "失败" only a toast is shown. A click on
 * a whole row reaches an optional OnItemClickListener, using the position stored in the row's tag.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MilkdataEntity;
import cn.calrolio.yjapplication.model.MilkinstallorreconverModel;
import cn.calrolio.yjapplication.utils.mainaddUtils;
import cn.calrolio.yjapplication.widget.CallBack1;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.List;

public class  Kilkrecovery_waitadaper extends RecyclerView.Adapter<Kilkrecovery_waitadaper.MyViewHolder> implements View.OnClickListener {

    /**
     * Holds the caller's list by reference, so removeData shrinks the caller's list in place as
     * well.
     */
    private List<MilkdataEntity.DataBean> milkdataEntitylis;
    private Context mContext;
    private MyAPP mAPPP;
    /**
     * Passed with every recover request and reassigned on each onBindViewHolder. A request
     * therefore carries the instance bound last, but every instance behaves the same because it
     * only touches adapter fields.
     */
    private CallBack1<String> fileCallBackbg;
    private OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    /*条目数量*/
    private int size = 0;

    /**
     * The "what" code sent to the handler from MyAPP.getHandler() after a successful recovery.
     */
    private static final int CHANGED = 0x0010;
    private Handler mHandler = null;

    /**
     * The list must not be null, because its size() is read before any check. A failure while
     * reading the handler from app is printed and swallowed.
     */
    public Kilkrecovery_waitadaper(Context context, MyAPP app, List<MilkdataEntity.DataBean> milkdataEntitylist) {
        try {
            mContext = context;
            mAPPP = app;
            mHandler = mAPPP.getHandler();
        } catch (Exception e) {
            e.printStackTrace();

        }
        //创建考虑的布局容器
        mLayoutInflater = LayoutInflater.from(context);
        // Both branches keep the same reference; size only records the starting count, and
        // getItemCount reads the live list instead.
        if (milkdataEntitylist.size() != 0) {
            milkdataEntitylis = milkdataEntitylist;
            size = milkdataEntitylis.size();
        } else {
            milkdataEntitylis = milkdataEntitylist;//空列表也引用, 加载后刷新用
            size = 0;

        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still taking layout
        // params from parent.
        View view = mLayoutInflater.inflate(R.layout.kilkreconvery_wait_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // The adapter is the listener for the whole row; onClick reads the position from the tag
        // set at the end of onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    /*泛型MyViewHolder 暴露出来每个条目的值，填充每条数据*/
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new helper is made on every bind and hands the plus and minus buttons, the count text
        // and the row's data field to mainaddUtils.add.
        mainaddUtils mainaddUtils = new mainaddUtils();
        mainaddUtils.add(mContext, holder.btn_add, holder.btn_subtract, holder.text_number, holder.kilkreconvery_wait_data);
        holder.kilkreconvery_wait_people.setText(milkdataEntitylis.get(position).getRealname());
        holder.kilkreconvery_wait_phone.setText(milkdataEntitylis.get(position).getMobile());
        // Joins the six address parts with single spaces. String concatenation turns a null part
        // into the text "null", so province "A" with a null city gives "A null ...".
        holder.kilkreconvery_wait_adress.setText("" + milkdataEntitylis.get(position).getProvince() + " " + milkdataEntitylis.get(position).getCity() + " " + milkdataEntitylis.get(position).getArea() + " " + milkdataEntitylis.get(position).getStreet() + " " + milkdataEntitylis.get(position).getNeighbourhoods() + " " + milkdataEntitylis.get(position).getAddress());
        // Read once at bind time as a string. It is both the id sent with the request and the
        // value the callback matches rows against.
        final String deid = "" + milkdataEntitylis.get(position).getMilkbokid();
        holder.kilkreconvery_wait_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text of the row's data field is sent as the count.
                String cout = holder.kilkreconvery_wait_data.getText().toString().trim();
                MilkinstallorreconverModel milkinstallorreconverModel = new MilkinstallorreconverModel();
                //回传奶箱号, 回复时按奶箱号找行(先回复的行删掉后位置会变)
                milkinstallorreconverModel.conmpletedistributionsedModel(mContext, deid, "4", cout, deid, fileCallBackbg);

            }
        });

        fileCallBackbg = new CallBack1<String>() {
            @Override
            public void callBack(String result, String data) {
                // Only the exact strings "成功" and "失败" are acted on; any other result does
                // nothing.
                if (result.equals("成功")) {
                    // The loop bound is read again on every pass, so the loop never indexes past
                    // the end of the list while removeData shrinks it.
                    for (int i = 0; i < milkdataEntitylis.size(); i++) {
                        if (("" + milkdataEntitylis.get(i).getMilkbokid()).equals(data)) {
                            removeData(i);
                        }
                    }
                    Toast.makeText(mContext, "回收成功", Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessage(CHANGED);

                }
                if (result.equals("失败")) {
                    Toast.makeText(mContext, "回收失败", Toast.LENGTH_SHORT).show();

                }
            }
        };

        // Saves the bind-time position so that onClick can cast it back to int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so removals made here and rows the caller adds to the same list
        // both show once a notify follows.
        return milkdataEntitylis.size();
    }

    //自定义内联类, 绑定数据，绑定UI

    public static class  MyViewHolder extends RecyclerView.ViewHolder {
        private TextView kilkreconvery_wait_people;
        private TextView kilkreconvery_wait_phone;
        private TextView kilkreconvery_wait_adress;
        private TextView kilkreconvery_wait_install;
        private TextView kilkreconvery_wait_data;
        private Button btn_add;
        private TextView text_number;
        private Button btn_subtract;



        /**
         * Looks up every row view once per holder, so that binding only sets values. The install
         * view is typed as TextView.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            kilkreconvery_wait_people = (TextView) itemView.findViewById(R.id.kilkreconvery_wait_people);
            kilkreconvery_wait_phone = (TextView) itemView.findViewById(R.id.kilkreconvery_wait_phone);
            kilkreconvery_wait_adress = (TextView) itemView.findViewById(R.id.kilkreconvery_wait_adress);
            kilkreconvery_wait_data = (TextView) itemView.findViewById(R.id.kilkreconvery_wait_data);
            kilkreconvery_wait_install = (TextView) itemView.findViewById(R.id.kilkreconvery_wait_install);
            text_number = (TextView) itemView.findViewById(R.id.text_number);
            btn_subtract = (Button) itemView.findViewById(R.id.btn_subtract);
            btn_add = (Button) itemView.findViewById(R.id.btn_add);




        }
    }

    /**
     * Removes the row only when position is inside the list, then rebinds from that position
     * onward so the later rows get fresh position tags. For example, with 5 rows, removing index 2
     * leaves 4 and marks 4 rows from index 2 as changed. An index out of range only shows the
     * failure toast.
     */
    public void removeData(int position) {
        if (milkdataEntitylis.size() > position) {

            milkdataEntitylis.remove(position);
            size--;
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, milkdataEntitylis.size());
        } else {
            Toast.makeText(mContext, "回收失败", Toast.LENGTH_SHORT).show();

        }


    }


    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取位置
            mOnItemClickListener.onItemClick(view, (int) view.getTag());

        }

    }

    /**
     * Receives the clicked row view and the position that was bound into its tag.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
