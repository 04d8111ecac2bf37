/*
 * Shows a list of titled options, each with a mark that toggles when its area is tapped, and
 * forwards row taps to an optional listener. The entries live in a static field, so every instance
 * of this adapter, and any code using that field, reads and changes the same list. The check flags
 * written here stay on the entities themselves. The row count is fixed when the adapter is
 * created.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.Sameprice_dataEntity;

import java.util.List;

public class Samepricedapter extends RecyclerView.Adapter<Samepricedapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Static and shared across instances. The constructor replaces it only for a non-empty list;
     * otherwise it keeps whatever was stored there before.
     */
    public  static List<Sameprice_dataEntity> samepriceadapter_dataEntitie;
    private Context mContext;
    /**
     * Taken once in the constructor and returned by getItemCount, so entries added to the list
     * later are not shown unless size is changed.
     */
    public int size = 0;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;

    public Samepricedapter(Context context, List<Sameprice_dataEntity> sameprice_dataEntiti) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        if (sameprice_dataEntiti.size() != 0) {
            samepriceadapter_dataEntitie = sameprice_dataEntiti;
            size = samepriceadapter_dataEntitie.size();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.sameprice_tiem, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        try {
            myViewHolder.sameprice_item_tv.setText(samepriceadapter_dataEntitie.get(position).getTitle()+"");
            // Binding draws the mark from ischack alone: 1 shows the corrects drawable, and any
            // other value shows the ellipses drawable.
            if(samepriceadapter_dataEntitie.get(position).getIschack()==1){
                myViewHolder.sameprice_qc_iv.setImageResource(R.drawable.corrects);
            }else {
                myViewHolder.sameprice_qc_iv.setImageResource(R.drawable.ellipses);
            }
            myViewHolder.sameprice_qc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking sets this row's flag to 1, then the loop resets it to 0 if any
                    // other row is already checked, so a row only stays checked while no other row
                    // is. For example, with flags 0,1,0 and a tap on row 0, row 0 becomes 1, the
                    // loop finds row 1 at 1, and row 0 goes back to 0.
                    if(samepriceadapter_dataEntitie.get(position).getIschack()==0){
                        myViewHolder.sameprice_qc_iv.setImageResource(R.drawable.corrects);
                        samepriceadapter_dataEntitie.get(position).setIschack(1);
                        for (int i=0;i< samepriceadapter_dataEntitie.size();i++ ){
                            if(i!=position){
                                if(samepriceadapter_dataEntitie.get(i).getIschack()==1){
                                    samepriceadapter_dataEntitie.get(position).setIschack(0);
                                }

                            }
                        }

                    }else if(samepriceadapter_dataEntitie.get(position).getIschack()==1){
                        // Unchecking clears the flag. The image set here lasts only until the
                        // rebind below, which draws from the flag.
                        myViewHolder.sameprice_qc_iv.setImageResource(R.mipmap.ellipse);
                        samepriceadapter_dataEntitie.get(position).setIschack(0);

                    }
                    // Rebinds every row from the flags, replacing the images set in this handler.
                    Samepricedapter.this.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onClick reads this back as the row position.
        myViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * Finds each row's title, mark area and mark image once, when the view is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView sameprice_item_tv;
        private ImageView sameprice_qc_iv;
        private LinearLayout sameprice_qc;

        public MyViewHolder(View view) {
            super(view);
            sameprice_item_tv = (TextView) view.findViewById(R.id.sameprice_item_tv);
            sameprice_qc = (LinearLayout) view.findViewById(R.id.sameprice_qc);
            sameprice_qc_iv=(ImageView) view.findViewById(R.id.sameprice_qc_iv);

        }

    }

    /**
     * Registered on every row view in onCreateViewHolder. Taps are dropped while no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    /**
     * Receives the tapped row view and its bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
