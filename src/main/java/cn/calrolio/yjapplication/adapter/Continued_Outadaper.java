/*
 * Lists records as rows of real name, mobile and joined address. Whole-row taps go, with the
 * tagged position, to an optional OnItemClickListener. The caller's list is kept by reference, so
 * records appended to it appear once the adapter is notified.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.Renewsubscription_unsubscribeEntity;

import java.util.List;

public class Continued_Outadaper extends RecyclerView.Adapter<Continued_Outadaper.MyViewHolder>
        implements android.view.View.OnClickListener {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private int size = 0;
    private List<Renewsubscription_unsubscribeEntity.DataBean> Renewsubscription_unsubscribeEntitylis;
    /**
     * A null list leaves the field unset while size becomes 0. getItemCount reads the field
     * directly, so a non-null list is needed before the adapter is attached.
     */
    public Continued_Outadaper(Context context, List<Renewsubscription_unsubscribeEntity.DataBean> Renewsubscription_unsubscribeEntitylist) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (Renewsubscription_unsubscribeEntitylist != null) {
            this.Renewsubscription_unsubscribeEntitylis = Renewsubscription_unsubscribeEntitylist;
            size =Renewsubscription_unsubscribeEntitylist.size();
        }else {
            size=0;
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.continued_out_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        // Every row shares this adapter as its click listener, and onClick tells rows apart by
        // tag.
        view.setOnClickListener(this);
        return vh;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // There is no try here, so an exception from a record leaves onBindViewHolder. The ""
        // prefix shows a null name or mobile as "null".
        holder.continued_out_people.setText(""+Renewsubscription_unsubscribeEntitylis.get(position).getRealname());
        holder.continued_out_phone.setText(""+Renewsubscription_unsubscribeEntitylis.get(position).getMobile());
        // Address parts are joined with single spaces from province down to address, so parts A to
        // F give "A B C D E F".
        holder.continued_out_adress.setText((Renewsubscription_unsubscribeEntitylis.get(position).getProvince()) + " "
                + (Renewsubscription_unsubscribeEntitylis.get(position).getCity()) + " "
                + (Renewsubscription_unsubscribeEntitylis.get(position).getArea()) + " "
                + (Renewsubscription_unsubscribeEntitylis.get(position).getStreet()) + " "
                +(Renewsubscription_unsubscribeEntitylis.get(position).getNeighbourhoods()) +" "
                + (Renewsubscription_unsubscribeEntitylis.get(position).getAddress()));
        // onClick reads this tag as the row's position, refreshed on every bind.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        //按列表实际条数, 加载下一页后刷新即可
        return Renewsubscription_unsubscribeEntitylis.size();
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
     * Finds the three text views once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView continued_out_people;
        private TextView continued_out_phone;
        private TextView continued_out_adress;

        public MyViewHolder(View itemView) {
            super(itemView);
            continued_out_people      = (TextView) itemView.findViewById(R.id.continued_out_people);
            continued_out_phone= (TextView) itemView.findViewById(R.id.continued_out_phone);
            continued_out_adress = (TextView) itemView.findViewById(R.id.continued_out_adress);

        }
    }
}
