/*
 * Shows delivered orders, one row per PostsenddataEntity.DataBean: a space-joined address, name,
 * phone, bottle and recycle counts, and a nested RecyclerView of the order's goods. The nested
 * list is filled through distributonfragment_milk_itemModel.case_manegemt when the goods list is
 * non-empty, and is cleared otherwise. Exceptions thrown while binding are printed and swallowed.
 * A click on a whole row reaches an optional OnItemClickListener with the position saved in the
 * row tag.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.PostsenddataEntity;
import cn.calrolio.yjapplication.model.distributonfragment_milk_itemModel;

import java.util.List;

public class Main_already_giveadapter extends RecyclerView.Adapter<Main_already_giveadapter.MyViewHolder> implements View.OnClickListener {

    private List<PostsenddataEntity.DataBean> postsenddataEntitlis;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    /*条目数量*/
    private int size = 0;


    /**
     * A null list does not fail here; it only records size 0.
     */
    public Main_already_giveadapter(Context context, List<PostsenddataEntity.DataBean> postsenddataEntitlist) {
        mContext = context;
        //创建考虑的布局容器
        mLayoutInflater = LayoutInflater.from(context);
        //留住页面填充的同一个列表, 加载下一页后刷新即可
        postsenddataEntitlis = postsenddataEntitlist;
        if (postsenddataEntitlist != null) {

            size = postsenddataEntitlist.size();

        } else {
            size = 0;


        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still taking layout
        // params from parent.
        View view = mLayoutInflater.inflate(R.layout.distributionfragment_already_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // The adapter is the listener for every row; the position reaches onClick through the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return vh;
    }

    /*泛型MyViewHolder 暴露出来每个条目的值，填充每条数据*/
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception in this block, such as one from a null goods list, is printed and
        // swallowed. The row then keeps whatever the recycled views last showed, but the tag below
        // is still set.
        try {

        // Joins the six address parts with single spaces; a null part shows as the text "null".
        holder.distributionfragment_already_adress.setText("" + postsenddataEntitlis.get(position).getProvince() + " " + postsenddataEntitlis.get(position).getCity() + " " + postsenddataEntitlis.get(position).getArea() + " " + postsenddataEntitlis.get(position).getStreet() + " " + postsenddataEntitlis.get(position).getNeighbourhoods() + " " + postsenddataEntitlis.get(position).getAddress());
        holder.distributionfragment_already_people.setText(postsenddataEntitlis.get(position).getName());
        holder.distributionfragment_already_phone.setText(postsenddataEntitlis.get(position).getPhone());
        // Prefixing "" turns the value into a String, so setText never takes a number as a
        // resource id.
        holder.distributionfragment_already_new.setText("" + postsenddataEntitlis.get(position).getBottle());
        holder.distributionfragment_already_recovery.setText("" + postsenddataEntitlis.get(position).getRecycle());
        // An empty goods list skips the nested model, which avoids building an empty inner list.
        if (postsenddataEntitlis.get(position).getGoods().size()!=0) {

            distributonfragment_milk_itemModel distributonfragment_milk_itemModel = new distributonfragment_milk_itemModel();
            distributonfragment_milk_itemModel.case_manegemt(mContext, holder.distributionfragment_alreadyRecyclerView, postsenddataEntitlis.get(position).getGoods());
        } else {
            // Clearing the adapter keeps a recycled row from showing the goods of the order it
            // showed before.
            holder.distributionfragment_alreadyRecyclerView.setAdapter(null);
        }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Saves the bind-time position for onClick, which casts it back to int.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so rows the caller adds appear after a notify.
        return postsenddataEntitlis.size();
    }

    //自定义内联类, 绑定数据，绑定UI

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView distributionfragment_already_adress;
        private TextView distributionfragment_already_people;
        private TextView distributionfragment_already_phone;
        private TextView distributionfragment_already_new;
        private TextView distributionfragment_already_recovery;
        private RecyclerView distributionfragment_alreadyRecyclerView;



        /**
         * Looks up every row view once, including the nested RecyclerView that the goods model
         * fills.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            distributionfragment_already_adress = (TextView) itemView.findViewById(R.id.distributionfragment_already_adress);
            distributionfragment_already_people = (TextView) itemView.findViewById(R.id.distributionfragment_already_people);
            distributionfragment_already_phone = (TextView) itemView.findViewById(R.id.distributionfragment_already_phone);
            distributionfragment_already_new = (TextView) itemView.findViewById(R.id.distributionfragment_already_new);
            distributionfragment_already_recovery = (TextView) itemView.findViewById(R.id.distributionfragment_already_recovery);
            distributionfragment_alreadyRecyclerView = (RecyclerView) itemView.findViewById(R.id.distributionfragment_alreadyRecyclerView);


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
