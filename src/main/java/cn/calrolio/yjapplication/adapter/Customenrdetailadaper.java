/*
 * Binds the goods list of one MyclientdetailsEntity to RecyclerView rows, one row per goods entry.
 * The constructor fixes the row count from that list once. onBindViewHolder then reads the entry
 * at each position and fills the row. The row's change area stores the entry's order-goods id in
 * Constants.orderGoodsid and starts Sameprice_Activity. A whole-row click goes through onClick,
 * which reads the position stored as the view's tag and forwards it to an optional
 * OnItemClickListener.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MyclientdetailsEntity;
import cn.calrolio.yjapplication.ui.activity.Sameprice_Activity;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.TransformationtUtil;
import cn.calrolio.yjapplication.utils.Utils;

/*
Describe:客户详情适配器
*/
public class Customenrdetailadaper extends RecyclerView.Adapter<Customenrdetailadaper.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Row count taken once in the constructor and returned by getItemCount, so later changes to
     * the goods list do not change the number of rows.
     */
    private int size = 0;
    private MyclientdetailsEntity myclientdetailsEntity;

    public Customenrdetailadaper(Context mContext, MyclientdetailsEntity mMyclientdetailsEntity) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        // With an empty goods list the entity is not kept and size stays 0, so onBindViewHolder is
        // never asked for a row and never reads the unset field.
        if (mMyclientdetailsEntity.getData().getGoods().size() != 0
                ) {
            this.myclientdetailsEntity = mMyclientdetailsEntity;
            size = mMyclientdetailsEntity.getData().getGoods().size();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        View view = mLayoutInflater.inflate(R.layout.customerdetails_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);

        // The adapter itself listens for clicks on every row; onClick later relies on the tag that
        // onBindViewHolder puts on this same view.
        view.setOnClickListener(this);
        return vh;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Concatenating with an empty string turns the value into text, so a numeric field is
            // never passed to setText(int), which would take it as a string resource id.
            holder.customerdetail_monk_number.setText(myclientdetailsEntity.getData().getGoods().get(position).getBottlenum() + "");

            // The short title is shown when present; an empty short title falls back to the full
            // title.
            if (myclientdetailsEntity.getData().getGoods().get(position).getShorttitle().isEmpty()) {
                holder.customerdetail_name.setText(myclientdetailsEntity.getData().getGoods().get(position).getTitle() + "");
            } else {
                holder.customerdetail_name.setText(myclientdetailsEntity.getData().getGoods().get(position).getShorttitle() + "");
            }
            holder.customerdetail_sky_jifen.setText(myclientdetailsEntity.getData().getGoods().get(position).getTotal() + "");
            holder.customerdetail_sky_number.setText(myclientdetailsEntity.getData().getGoods().get(position).getSky() + "");
            holder.customerdetail_time.setText(new TransformationtUtil().Transformationtime(myclientdetailsEntity.getData().getGoods().get(position).getStart() + ""));
            new Utils().gitpic(myclientdetailsEntity.getData().getGoods().get(position).getThumb(), holder.customerdetails_imageview);
            // Only an expire value of exactly 1 shows the marker image. Both branches set
            // visibility because a recycled holder keeps the state of the row it showed before.
            if (myclientdetailsEntity.getData().getGoods().get(position).getExpire() == 1) {
                holder.customerdetail_iv.setVisibility(View.VISIBLE);
            } else {
                holder.customerdetail_iv.setVisibility(View.GONE);
            }
            holder.customerdetail_shoud.setText(myclientdetailsEntity.getData().getGoods().get(position).getEntire() + "");
            holder.customerdetail_already.setText(myclientdetailsEntity.getData().getGoods().get(position).getAlready() + "");
            // A new listener is attached on every bind, replacing the one left from the holder's
            // previous row, so the captured position matches the current row.
            holder.sameprice_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is handed over through a static field rather than an Intent extra, so
                    // it is written before the activity is started.
                    Constants.orderGoodsid = myclientdetailsEntity.getData().getGoods().get(position).getOGid() + "";
                    mContext.startActivity(new Intent(mContext, Sameprice_Activity.class));
                }
            });
        } catch (Exception e) {
            // A failure while filling the row is only logged, and the row keeps whatever it showed
            // before.
            e.printStackTrace();
        }
        // Set outside the try, so even a row whose binding failed carries an int tag, which
        // onClick casts without checking.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView customerdetail_monk_number;
        TextView customerdetail_sky_jifen;
        TextView customerdetail_sky_number;
        TextView customerdetail_time;
        ImageView customerdetail_iv;
        TextView customerdetail_shoud;
        TextView customerdetail_already;
        TextView customerdetail_name;
        ImageView customerdetails_imageview;
        LinearLayout sameprice_change;

        public MyViewHolder(View itemView) {
            super(itemView);
            sameprice_change = itemView.findViewById(R.id.sameprice_change);
            customerdetail_monk_number = itemView.findViewById(R.id.customerdetail_monk_number);
            customerdetail_sky_jifen = itemView.findViewById(R.id.customerdetail_sky_jifen);
            customerdetail_sky_number = itemView.findViewById(R.id.customerdetail_sky_number);
            customerdetail_time = itemView.findViewById(R.id.customerdetail_time);
            customerdetail_iv = itemView.findViewById(R.id.customerdetail_iv);
            customerdetail_shoud = itemView.findViewById(R.id.customerdetail_shoud);
            customerdetail_already = itemView.findViewById(R.id.customerdetail_already);
            customerdetail_name = itemView.findViewById(R.id.customerdetail_name);
            customerdetails_imageview = itemView.findViewById(R.id.customerdetails_imageview);
        }
    }

    // define interface将回调
    private OnItemClickListener mOnItemClickListener = null;

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, row clicks are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
