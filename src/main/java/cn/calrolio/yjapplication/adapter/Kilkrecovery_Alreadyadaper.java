/*
 * Shows milk-box records as RecyclerView rows with name, mobile, a space-joined address and a
 * count, using the kilkrecovery_already_item layout. It keeps the caller's list and counts rows
 * from it on every call, so filling that list later and notifying the adapter shows the new rows.
 * Whole-row clicks reach an optional OnItemClickListener with the position tagged on the view
 * during binding.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MilkdataEntity;

import java.util.List;

/*
Describe:界面
*/
public class Kilkrecovery_Alreadyadaper extends RecyclerView.Adapter<Kilkrecovery_Alreadyadaper.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int size = 0;
    private List<MilkdataEntity.DataBean> milkdataEntitylis;

    public Kilkrecovery_Alreadyadaper(Context mContext, List<MilkdataEntity.DataBean> mMilkdataEntitylis) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Both branches keep the list reference. They differ only in the size field, which
        // getItemCount does not read.
        if (mMilkdataEntitylis.size() != 0
                ) {
            this.milkdataEntitylis = mMilkdataEntitylis;
            size = mMilkdataEntitylis.size();
        } else {
            this.milkdataEntitylis = mMilkdataEntitylis;//空列表也引用, 加载后刷新用
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        View view = mLayoutInflater.inflate(R.layout.kilkrecovery_already_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);

        view.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            holder.kilkrecover_already_people.setText( milkdataEntitylis.get(position).getRealname() + "");
            holder.kilkrecover_already_phone.setText(milkdataEntitylis.get(position).getMobile() + "");
            // Six address parts are joined with single spaces, in the order province, city, area,
            // street, neighbourhood, address. A null part prints as null.
            holder.kilkrecover_already_adress.setText(milkdataEntitylis.get(position).getProvince() + " " + milkdataEntitylis.get(position).getCity() + " " + milkdataEntitylis.get(position).getArea() + " " + milkdataEntitylis.get(position).getStreet() + " " + milkdataEntitylis.get(position).getNeighbourhoods() + " " + milkdataEntitylis.get(position).getAddress());
            holder.kilkrecover_already_data.setText(milkdataEntitylis.get(position).getCount() + "");
        }catch (Exception e){
            // Binding errors are only logged, and the tag below is still set.
            e.printStackTrace();
        }
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // Live list size, so the row count follows the caller's list after each notify.
        return milkdataEntitylis.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView kilkrecover_already_people;
        private TextView kilkrecover_already_phone;
        private TextView kilkrecover_already_adress;
        private TextView kilkrecover_already_data;

        public MyViewHolder(View itemView) {
            super(itemView);
            kilkrecover_already_people = itemView.findViewById(R.id.kilkrecover_already_people);
            kilkrecover_already_phone = itemView.findViewById(R.id.kilkrecover_already_phone);
            kilkrecover_already_adress = itemView.findViewById(R.id.kilkrecover_already_adress);
            kilkrecover_already_data = itemView.findViewById(R.id.kilkrecover_already_data);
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
            // Clicks made before any listener is set are dropped. The cast relies on the int tag
            // set in onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
