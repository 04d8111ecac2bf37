/*
 * Shows completed complaints, one row per MyconmplaintEntity.DataBean: realname, mobile, a
 * space-joined address, a type label, the complaint content and the dispose text. Type codes 1 to
 * 6 map to fixed labels. Exceptions thrown while binding are printed and swallowed, and the row's
 * position tag is set either way. A click on a whole row reaches an optional OnItemClickListener
 * with that position.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MyconmplaintEntity;

import java.util.List;

public class Mconmpaint_completeadaper extends RecyclerView.Adapter<Mconmpaint_completeadaper.MyViewHolder> implements View.OnClickListener {

    private List<MyconmplaintEntity.DataBean> myconmplaintEntilistt;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    /*条目数量*/
    private int size = 0;

    /**
     * The list must not be null, because size() is called on it first. Only a non-empty list is
     * stored; with an empty one the list field stays null and size is 0.
     */
    public Mconmpaint_completeadaper(Context context, List<MyconmplaintEntity.DataBean> myconmplaintEntilist) {
        mContext = context;

        //创建考虑的布局容器
        mLayoutInflater = LayoutInflater.from(context);
        if (myconmplaintEntilist.size() != 0) {

            myconmplaintEntilistt = myconmplaintEntilist;
            size = myconmplaintEntilist.size();

        } else {
            size = 0;

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still taking layout
        // params from parent.
        View view = mLayoutInflater.inflate(R.layout.myconmplaint_complete_item, parent, false);
        Mconmpaint_completeadaper.MyViewHolder vh = new MyViewHolder(view);
        // The adapter handles clicks for every row and reads the position from the tag.
        view.setOnClickListener(this);
        return vh;
    }

    /*泛型MyViewHolder 暴露出来每个条目的值，填充每条数据*/
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, and the tag below is still set.
        try {

        // Prefixing "" makes every value a String; a null field shows as "null".
        holder.myconmplaint_complete_people.setText("" + myconmplaintEntilistt.get(position).getRealname());
        holder.myconmplaint_complete_phone.setText("" + myconmplaintEntilistt.get(position).getMobile());
        // Joins the six address parts with single spaces.
        holder.myconmplaint_complete_adress.setText( "" +myconmplaintEntilistt.get(position).getProvince() + " " + myconmplaintEntilistt.get(position).getCity() + " " + myconmplaintEntilistt.get(position).getArea() + " " + myconmplaintEntilistt.get(position).getStreet()+" " + myconmplaintEntilistt.get(position).getNeighbourhoods() + " " + myconmplaintEntilistt.get(position).getAddress());
        // Maps type codes to labels: 1 product problem, 2 not boxed, 3 not delivered, 4 late, 5
        // wrong delivery, 6 other. Any other code leaves the label text untouched, so a recycled
        // row keeps its old label.
        if (myconmplaintEntilistt.get(position).getType()==1){
            holder.myconmplaint_complete_type.setText("产品问题");
        }else if (myconmplaintEntilistt.get(position).getType()==2){
            holder.myconmplaint_complete_type.setText("未装箱"); }else if (myconmplaintEntilistt.get(position).getType()==3){
            holder.myconmplaint_complete_type.setText("没送"); }else if (myconmplaintEntilistt.get(position).getType()==4){
            holder.myconmplaint_complete_type.setText("迟送"); }else if (myconmplaintEntilistt.get(position).getType()==5){
            holder.myconmplaint_complete_type.setText("错送"); }else if (myconmplaintEntilistt.get(position).getType()==6){
            holder.myconmplaint_complete_type.setText("其他");

        }
        // Shows the complaint text and the dispose text, each turned into a String.
        holder.myconmplaint_complete_conter.setText(""+myconmplaintEntilistt.get(position).getContent());
        holder.myconmplaint_complete_reple.setText(""+myconmplaintEntilistt.get(position).getDispose());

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

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView myconmplaint_complete_people;
        private TextView myconmplaint_complete_phone;
        private TextView myconmplaint_complete_adress;
        private TextView myconmplaint_complete_type;
        private TextView myconmplaint_complete_conter;
        private TextView myconmplaint_complete_reple;




        /**
         * Looks up all six text views once per holder, so that binding only sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            myconmplaint_complete_people=(TextView)itemView.findViewById(R.id.myconmplaint_complete_people);
            myconmplaint_complete_phone=(TextView)itemView.findViewById(R.id.myconmplaint_complete_phone);
            myconmplaint_complete_adress=(TextView)itemView.findViewById(R.id.myconmplaint_complete_adress);
            myconmplaint_complete_type=(TextView)itemView.findViewById(R.id.myconmplaint_complete_type);
            myconmplaint_complete_conter=(TextView)itemView.findViewById(R.id.myconmplaint_complete_conter);
            myconmplaint_complete_reple=(TextView)itemView.findViewById(R.id.myconmplaint_complete_reple);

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
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
