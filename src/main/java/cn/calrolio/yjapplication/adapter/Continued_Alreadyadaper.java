/*
 * Shows each record of the given list as a row with its title, joined address, mobile and real
 * name. Whole-row taps go to an optional OnItemClickListener with the position kept in the row's
 * tag. The list is held by reference, so the caller adds records to it and notifies this adapter
 * instead of building a new one.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.Renewsubscription_alreadyEntity;

import java.util.List;

public class Continued_Alreadyadaper extends RecyclerView.Adapter<Continued_Alreadyadaper.MyViewHolder>
        implements android.view.View.OnClickListener {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private int size = 0;
    private List<Renewsubscription_alreadyEntity.DataBean> Renewsubscription_alreadyEntitylis;
    /**
     * A null list leaves the field unset while size becomes 0. getItemCount reads the field
     * directly, so a non-null list is needed before the adapter is attached.
     */
    public Continued_Alreadyadaper(Context context, List<Renewsubscription_alreadyEntity.DataBean> Renewsubscription_alreadyEntitylist) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (Renewsubscription_alreadyEntitylist != null) {
            this.Renewsubscription_alreadyEntitylis = Renewsubscription_alreadyEntitylist;
            size =Renewsubscription_alreadyEntitylist.size();
        }else {
            size=0;
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.continued_already_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // All rows share this adapter as their click listener, and onClick tells them apart by
        // tag.
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // Prefixing "" turns any value, null included, into text, so a null title shows as
            // "null".
            holder.countinued_already_product.setText(""+Renewsubscription_alreadyEntitylis.get(position).getTitle());
            // Address parts are joined with single spaces from province down to address, so parts
            // A to F give "A B C D E F".
            holder.countinued_already_adress.setText((Renewsubscription_alreadyEntitylis.get(position).getProvince()) + " "
                    + (Renewsubscription_alreadyEntitylis.get(position).getCity()) + " "
                    + (Renewsubscription_alreadyEntitylis.get(position).getArea()) + " "
                    + (Renewsubscription_alreadyEntitylis.get(position).getStreet()) + " "
                    +(Renewsubscription_alreadyEntitylis.get(position).getNeighbourhoods()) +" "
                    + (Renewsubscription_alreadyEntitylis.get(position).getAddress()));
            holder.countinued_already_phone.setText(""+Renewsubscription_alreadyEntitylis.get(position).getMobile());
            holder.countinued_already_people.setText(""+Renewsubscription_alreadyEntitylis.get(position).getRealname());

        }catch (Exception e){
            // A failure while filling the fields is only printed. The tag below is still set, so
            // the row stays clickable.
            e.printStackTrace();
        }
        // onClick reads this tag as the row's position, so it is refreshed on every bind of a
        // recycled view.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        //按列表实际条数, 加载下一页后刷新即可
        return Renewsubscription_alreadyEntitylis.size();
    }

    @Override
    public void onClick(View view) {
        // Runs only with a listener set. The cast unboxes the Integer tag stored in
        // onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义一个监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Finds the four text views once per inflated row, so each bind reuses them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView countinued_already_product;
        private TextView countinued_already_adress;
        private TextView  countinued_already_phone;
        private TextView  countinued_already_people;

        public MyViewHolder(View itemView) {
            super(itemView);
            countinued_already_product      = (TextView) itemView.findViewById(R.id.countinued_already_product);
            countinued_already_adress= (TextView) itemView.findViewById(R.id.countinued_already_adress);
            countinued_already_phone = (TextView) itemView.findViewById(R.id.countinued_already_phone);
            countinued_already_people= (TextView) itemView.findViewById(R.id.countinued_already_people);

        }
    }
}
