/*
 * RecyclerView adapter that shows one row per goods entry, with a name and a bottle count. The
 * constructor keeps the list and caches its length, and getItemCount reports that cached length
 * rather than asking the list again. Rows are inflated once per holder, MyViewHolder looks up both
 * text views, and onBindViewHolder fills them for each position.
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

import java.util.List;

public class distributongragment_milk_itemdapter extends RecyclerView.Adapter<distributongragment_milk_itemdapter.MyViewHolder> {
    private List<PostsenddataEntity.DataBean.GoodsBean> dispostsenddataEnti;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int size = 0;

    public distributongragment_milk_itemdapter(Context context, List<PostsenddataEntity.DataBean.GoodsBean> dispostsenddataEntit) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // An empty list is never stored, so the field stays null, but the count of zero means no
        // row is ever bound.
        if (dispostsenddataEntit.size() != 0) {
            dispostsenddataEnti = dispostsenddataEntit;
            size = dispostsenddataEnti.size();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.distributionfragment_milk_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        try {
            // Uses the short title when it is non-empty and falls back to the full title. A null
            // short title throws, and the catch below then leaves both texts unchanged.
            if (dispostsenddataEnti.get(position).getShorttitle().isEmpty()) {
                myViewHolder.distrifragment_name.setText(dispostsenddataEnti.get(position).getTitle() + "");
            } else {
                myViewHolder.distrifragment_name.setText(dispostsenddataEnti.get(position).getShorttitle() + "");
            }
            myViewHolder.distrifragment_sum.setText(dispostsenddataEnti.get(position).getGoodsbottle() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores the adapter position on the row view, outside the try, so the tag is set even
        // when binding fails.
        myViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView distrifragment_name;
        private TextView distrifragment_sum;

        public MyViewHolder(View view) {
            super(view);
            distrifragment_name = (TextView) view.findViewById(R.id.distrifragment_name);
            distrifragment_sum = (TextView) view.findViewById(R.id.distrifragment_sum);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
