/*
 * Lists records as rows showing the bottle value, joined address, mobile and real name. Whole-row
 * taps go, with the tagged position, to an optional OnItemClickListener. The caller's list is kept
 * by reference, so records appended to it appear once the adapter is notified.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.Renewsubscription_waitEntity;

import java.util.List;

public class Continued_waitadaper extends RecyclerView.Adapter<Continued_waitadaper.MyViewHolder>
        implements android.view.View.OnClickListener {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private int size = 0;
    private List<Renewsubscription_waitEntity.DataBean> renewsubscriptionWaitEntitylis;
    /**
     * A null list leaves the field unset while size becomes 0. getItemCount reads the field
     * directly, so a non-null list is needed before the adapter is attached.
     */
    public Continued_waitadaper(Context context, List<Renewsubscription_waitEntity.DataBean> renewsubscriptionWaitEntitylist) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (renewsubscriptionWaitEntitylist != null) {
            this.renewsubscriptionWaitEntitylis = renewsubscriptionWaitEntitylist;
            size =renewsubscriptionWaitEntitylist.size();
        }else {
            size=0;
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.continued_wait_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // Every row shares this adapter as its click listener, and onClick tells rows apart by
        // tag.
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // The bottle value goes into continued_wait_time, turned into text by the "" prefix so
            // setText never treats a number as a resource id.
            holder.continued_wait_time.setText("" + renewsubscriptionWaitEntitylis.get(position).getBottle());
            // Address parts are joined with single spaces from province down to address, so parts
            // A to F give "A B C D E F".
            holder.continued_wait_adress.setText((renewsubscriptionWaitEntitylis.get(position).getProvince()) + " "
                    + (renewsubscriptionWaitEntitylis.get(position).getCity()) + " "
                    + (renewsubscriptionWaitEntitylis.get(position).getArea()) + " "
                    + (renewsubscriptionWaitEntitylis.get(position).getStreet()) + " "
                    +(renewsubscriptionWaitEntitylis.get(position).getNeighbourhoods()) +" "
                    + (renewsubscriptionWaitEntitylis.get(position).getAddress()));
            holder.continued_wait_phone.setText(""+renewsubscriptionWaitEntitylis.get(position).getMobile());
            holder.continued_wait_people.setText(""+renewsubscriptionWaitEntitylis.get(position).getRealname());
        }catch (Exception e){
            // A failure while filling the fields is only printed. The tag below is still set, so
            // the row stays clickable.
            e.printStackTrace();
        }
        // onClick reads this tag as the row's position, refreshed on every bind.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        //按列表实际条数, 加载下一页后刷新即可
        return renewsubscriptionWaitEntitylis.size();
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

        private TextView continued_wait_time;
        private TextView continued_wait_adress;
        private TextView continued_wait_phone;
        private TextView continued_wait_people;

        public MyViewHolder(View itemView) {
            super(itemView);
            continued_wait_time      = (TextView) itemView.findViewById(R.id.continued_wait_time);
            continued_wait_adress= (TextView) itemView.findViewById(R.id.continued_wait_adress);
            continued_wait_phone = (TextView) itemView.findViewById(R.id.continued_wait_phone);
            continued_wait_people= (TextView) itemView.findViewById(R.id.continued_wait_people);

        }
    }
}
