/*
 * Shows complaints that still wait for a reply, one row per MyconmplaintEntity.DataBean, each with
 * a reply field and a submit button. Submitting a non-empty trimmed reply passes the context, the
 * bind-time position, the complaint id and the reply to postConmplaintcompletetoModel, which
 * answers on the shared fileCallBackbg. On "成功" the callback sends CHANGEDTwo to the application
 * handler and shows a toast. It then removes the row at the index that
 * TransformationtUtil.Transformationint makes from data. On "失败" only a toast is shown. A click on
 * a whole row reaches an optional OnItemClickListener using the position in the row tag.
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
import cn.calrolio.yjapplication.entity.MyconmplaintEntity;
import cn.calrolio.yjapplication.model.postConmplaintcompletetoModel;
import cn.calrolio.yjapplication.utils.TransformationtUtil;
import cn.calrolio.yjapplication.widget.CallBack1;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.List;

public class Mconmpaint_isadaper extends RecyclerView.Adapter<Mconmpaint_isadaper.MyViewHolder> implements View.OnClickListener{

    private List<MyconmplaintEntity.DataBean> myconmplaintEntilistt;
    private Context mContext;
    private MyAPP mAPP=null;
    /**
     * Reassigned on every bind, so a submit carries the instance bound last; every instance acts
     * only on adapter fields.
     */
    private CallBack1<String> fileCallBackbg;
    private Mconmpaint_isadaper.OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    /*条目数量*/
    private int size = 0;
    /**
     * The "what" code sent to the handler from MyAPP.getHandler() after a successful submit.
     */
    private static final int CHANGEDTwo = 0x0011;
    private Handler mHandler = null;


    /**
     * The list must not be null, because size() is read first.
     */
    public Mconmpaint_isadaper(Context context, MyAPP app, List<MyconmplaintEntity.DataBean> myconmplaintEntilist) {
        mContext = context;

        //创建考虑的布局容器
        mLayoutInflater = LayoutInflater.from(context);
        // app, the handler and the list are stored only when the list is non-empty. With an empty
        // list all three fields stay null and size is 0.
        if (myconmplaintEntilist.size() != 0){
            mAPP=app;
            mHandler=mAPP.getHandler();
            myconmplaintEntilistt=myconmplaintEntilist;

            size = myconmplaintEntilist.size();

        }else {
            size=0;

        }

    }

    @Override
    public Mconmpaint_isadaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still taking layout
        // params from parent.
        View view = mLayoutInflater.inflate(R.layout.myconmplaint_stay_item, parent, false);
        Mconmpaint_isadaper.MyViewHolder vh = new Mconmpaint_isadaper.MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    /*泛型MyViewHolder 暴露出来每个条目的值，填充每条数据*/
    @Override
    public void onBindViewHolder(final Mconmpaint_isadaper.MyViewHolder holder, final int position) {
        // The try covers text binding and also the setup of the submit listener and callback. An
        // exception in it skips every step after it, but the tag is still set.
        try {

        holder.myconmpaint_stay_people.setText(""+myconmplaintEntilistt.get(position).getRealname());
        holder.myconmpaint_stay_phone.setText(""+myconmplaintEntilistt.get(position).getMobile());
        // Joins only province, city, area and street, with no separator, so "A" and "B" show as
        // "AB". Neighbourhoods and address are not shown.
        holder.myconmpaint_stay_adress.setText(""+myconmplaintEntilistt.get(position).getProvince()+myconmplaintEntilistt.get(position).getCity()+myconmplaintEntilistt.get(position).getArea()+myconmplaintEntilistt.get(position).getStreet());
        holder.myconmpaint_stay_conter.setText(""+myconmplaintEntilistt.get(position).getContent());
        //复用的条目清空上一条投诉的回复
        holder.myconmpaint_stay_reply.setText("");
        // Maps type codes to labels: 1 product problem, 2 not boxed, 3 not delivered, 4 late, 5
        // wrong delivery, 6 other. Any other code leaves the old label.
        if (myconmplaintEntilistt.get(position).getType()==1){
            holder.myconmpaint_stay_type.setText("产品问题");
        }else if (myconmplaintEntilistt.get(position).getType()==2){
            holder.myconmpaint_stay_type.setText("未装箱"); }else if (myconmplaintEntilistt.get(position).getType()==3){
            holder.myconmpaint_stay_type.setText("没送"); }else if (myconmplaintEntilistt.get(position).getType()==4){
            holder.myconmpaint_stay_type.setText("迟送"); }else if (myconmplaintEntilistt.get(position).getType()==5){
            holder.myconmpaint_stay_type.setText("错送"); }else if (myconmplaintEntilistt.get(position).getType()==6){
            holder.myconmpaint_stay_type.setText("其他");

        }
        // The complaint id is read at bind time and sent with the reply.
        final String id = ""+myconmplaintEntilistt.get(position).getComplainid();
        holder.myconmpaint_stay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only reply only shows a toast and sends nothing.
                if (holder.myconmpaint_stay_reply.getText().toString().trim().isEmpty()){

                    Toast.makeText(mContext, "投诉回复不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    String reply = holder.myconmpaint_stay_reply.getText().toString().trim();
                    postConmplaintcompletetoModel postConmplaintcompletetoModel = new postConmplaintcompletetoModel();
                    // The position captured at bind time goes with the request. The callback later
                    // removes the index it gets from data.
                    postConmplaintcompletetoModel.postConmplaintcompletetoMode(mContext,position, id, reply, fileCallBackbg);

                }
            }
        });

        fileCallBackbg = new CallBack1<String>() {
            @Override
            public void callBack(String result, String data) {
                // Only the exact strings "成功" and "失败" are acted on; other results do nothing.
                if (result.equals("成功")){
                    // Runs in this order: handler message, toast, then removal. If a step throws,
                    // for example on a null handler, the exception is printed and the steps after
                    // it are skipped.
                    try {
                        mHandler.sendEmptyMessage(CHANGEDTwo);
                        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                        TransformationtUtil transformationtUtil=new TransformationtUtil();
                        // Turns data into an int and removes that index, so a data value of "3"
                        // removes the fourth row.
                        removeData(transformationtUtil.Transformationint(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                }
                if (result.equals("失败")){
                    Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();


                }

            }
        };

        }catch (Exception e){
            e.printStackTrace();
        }


        // Saves the bind-time position for onClick, which casts it back to int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        //按列表实际条数, 加载下一页后刷新即可
        return myconmplaintEntilistt.size();
    }

    //自定义内联类, 绑定数据，绑定UI
    public static  class  MyViewHolder extends RecyclerView.ViewHolder {
        private TextView myconmpaint_stay_people;
        private TextView myconmpaint_stay_phone;
        private TextView myconmpaint_stay_adress;
        private TextView myconmpaint_stay_type;
        private TextView myconmpaint_stay_reply;
        private Button myconmpaint_stay_button;
        private TextView myconmpaint_stay_conter;



        /**
         * Looks up all row views once per holder. The reply field is read as a TextView, which
         * also covers an editable text view.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            myconmpaint_stay_people=(TextView)itemView.findViewById(R.id.myconmpaint_stay_people);
            myconmpaint_stay_phone=(TextView)itemView.findViewById(R.id.myconmpaint_stay_phone);
            myconmpaint_stay_adress=(TextView)itemView.findViewById(R.id.myconmpaint_stay_adress);
            myconmpaint_stay_type=(TextView)itemView.findViewById(R.id.myconmpaint_stay_type);
            myconmpaint_stay_reply=(TextView)itemView.findViewById(R.id.myconmpaint_stay_reply);
            myconmpaint_stay_button=(Button)itemView.findViewById(R.id.myconmpaint_stay_button);
            myconmpaint_stay_conter=(TextView)itemView.findViewById(R.id.myconmpaint_stay_conter);


        }
    }


    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取位置
            mOnItemClickListener.onItemClick(view, (int) view.getTag());

        }

    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; passing null turns row clicks off.
     */
    public void setOnItemClickListener( Mconmpaint_isadaper.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Removes the row only when position is inside the list, then rebinds from there so the later
     * rows get fresh position tags. For example, 4 rows with position 1 leave 3 and mark 3 rows
     * from index 1 as changed, while position 4 only shows the toast.
     */
    public void removeData(int position) {
        if (myconmplaintEntilistt.size()>position){

            myconmplaintEntilistt.remove(position);
            size--;
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, myconmplaintEntilistt.size());
        }else {
            Toast.makeText(mContext, "安装失败", Toast.LENGTH_SHORT).show();

        }


    }

}
