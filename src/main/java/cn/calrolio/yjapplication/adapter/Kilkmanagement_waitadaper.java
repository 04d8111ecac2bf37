/*
 * Lists pending milk-box records as rows and lets the user send one row's count through
 * MilkinstallorreconverModel with the fixed type value "2". Each bind captures that row's
 * milkbokid, wires the count buttons through addUtils and stores a fresh callback in the shared
 * fileCallBackbg11 field. When the model reports "成功", the callback posts CHANGED to the
 * application's handler and removes the rows whose milkbokid equals the returned text, with
 * removeData notifying RecyclerView; "失败" only shows a toast. Row clicks go to an optional
 * OnItemClickListener by the tagged position.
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
import cn.calrolio.yjapplication.utils.addUtils;
import cn.calrolio.yjapplication.widget.CallBack1;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.List;

/*
Describe:安装
*/
public class Kilkmanagement_waitadaper extends RecyclerView.Adapter<Kilkmanagement_waitadaper.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int size = 0;
    private List<MilkdataEntity.DataBean> milkdataEntitylis;
    /**
     * Shared by all rows and overwritten on every bind. An install click passes whichever callback
     * the latest bind stored, which works because each such callback uses only adapter fields and
     * the returned box id.
     */
    private CallBack1<String> fileCallBackbg11;
    /**
     * Message what value posted to the handler taken from MyAPP after a successful reply.
     */
    private static final int CHANGED = 16;
    private MyAPP mAPP = null;
    private Handler mHandler = null;

    public Kilkmanagement_waitadaper(Context mContext, final MyAPP mAPP, List<MilkdataEntity.DataBean> mMilkdataEntitylis) {
        this.mContext = mContext;
        this.mAPP = mAPP;
        this.mHandler = mAPP.getHandler();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (mMilkdataEntitylis != null
                ) {
            this.milkdataEntitylis = mMilkdataEntitylis;
            size = mMilkdataEntitylis.size();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        View view = mLayoutInflater.inflate(R.layout.kilkmanagement_wait_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            new addUtils().add(mContext, holder.btn_add, holder.btn_subtract, holder.text_number, holder.Milkinstall_waiframent_data);
            holder.Milkinstall_waiframent_people.setText(milkdataEntitylis.get(position).getRealname());
            holder.Milkinstall_waiframent_phone.setText(milkdataEntitylis.get(position).getMobile());
            holder.Milkinstall_waiframent_adress.setText(milkdataEntitylis.get(position).getProvince() + " " + milkdataEntitylis.get(position).getCity() + " " + milkdataEntitylis.get(position).getArea() + " " + milkdataEntitylis.get(position).getStreet() + " " + milkdataEntitylis.get(position).getNeighbourhoods() + " " + milkdataEntitylis.get(position).getAddress());
            // Captured as a final string at bind time, so a click sends this row's box id even
            // after other rows are removed and positions shift.
            final String deid = milkdataEntitylis.get(position).getMilkbokid() + "";
            holder.Milkinstall_waiframent_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is read at click time, so it reflects the number shown in the data
                    // view when the button is pressed.
                    String cout = holder.Milkinstall_waiframent_data.getText().toString().trim();
                    //回传奶箱号, 回复时按奶箱号找行(先回复的行删掉后位置会变)
                    new MilkinstallorreconverModel().conmpletedistributionsedModel(mContext, deid, "2", cout, deid, fileCallBackbg11);
                }
            });
            fileCallBackbg11 = new CallBack1<String>() {
                @Override
                public void callBack(String state, String msg) {
                    if (state.equals("成功")) {
                        try {
                            // Posted before the list changes, and to the application's handler
                            // rather than to this adapter.
                            mHandler.sendEmptyMessage(CHANGED);
                            // Walks the live list and removes each row whose box id, as text,
                            // equals msg. For example, with ids 5, 7 and 9 and msg "7", index 1 is
                            // removed and the row with id 9 moves up to index 1.
                            for (int i = 0; i < milkdataEntitylis.size(); i++) {
                                if ((milkdataEntitylis.get(i).getMilkbokid() + "").equals(msg)) {
                                    removeData(i);
                                }
                            }
                            Toast.makeText(mContext, "安装成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (state.equals("失败")) {
                        Toast.makeText(mContext, "安装失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list itself, so each removal through removeData shrinks the count at once.
        return milkdataEntitylis.size();
    }

    public void removeData(int position) {
        // A position past the end means the row is already gone, and this is reported as a failed
        // install.
        if (milkdataEntitylis.size() > position) {
            milkdataEntitylis.remove(position);
            size -= 1;//注意大小变化
            notifyItemRemoved(position);//只刷新这个Item，局部刷新

            // Rebinding the rows from position onward rewrites their tags. With three rows and
            // position 0, the rows now at 0 and 1 are rebound and get tags 0 and 1.
            notifyItemRangeChanged(position, milkdataEntitylis.size());//从position位置开始刷新
        } else {
            Toast.makeText(mContext, "安装失败", Toast.LENGTH_SHORT).show();
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView Milkinstall_waiframent_people;
        private TextView Milkinstall_waiframent_phone;
        private TextView Milkinstall_waiframent_adress;
        private TextView Milkinstall_waiframent_data;
        private TextView Milkinstall_waiframent_install;
        private TextView text_number;
        private Button btn_subtract;
        private Button btn_add;

        public MyViewHolder(View itemView) {
            super(itemView);
            Milkinstall_waiframent_people = itemView.findViewById(R.id.Milkinstall_waiframent_people);
            Milkinstall_waiframent_phone = itemView.findViewById(R.id.Milkinstall_waiframent_phone);
            Milkinstall_waiframent_adress = itemView.findViewById(R.id.Milkinstall_waiframent_adress);
            Milkinstall_waiframent_data = itemView.findViewById(R.id.Milkinstall_waiframent_data);
            Milkinstall_waiframent_install = itemView.findViewById(R.id.Milkinstall_waiframent_install);
            text_number = itemView.findViewById(R.id.text_number);
            btn_subtract = itemView.findViewById(R.id.btn_subtract);
            btn_add = itemView.findViewById(R.id.btn_add);
        }
    }

    // define interface将回调
    private OnItemClickListener mOnItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The tag is the position from the latest bind; notifyItemRangeChanged in removeData
            // refreshes it after a removal.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
