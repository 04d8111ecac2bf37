/*
 * Binds delivery records into RecyclerView rows that show the address, recipient, phone, bottle
 * count, a VIP icon and a nested goods list. Each row's button sends its delivery id and the
 * text_number_naipin count through ConmpletedistributionsedModel. On "成功", the callback lowers
 * that count, removes the record with the same id from the list and posts CHANGED to the handler
 * taken from MyAPP. The list is the caller's own reference, so removals here change it. Taps on a
 * whole row go to the optional OnItemClickListener with the position kept in the row's tag.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.PostsenddataEntity;
import cn.calrolio.yjapplication.model.ConmpletedistributionsedModel;
import cn.calrolio.yjapplication.model.distributonfragment_milk_itemModel;
import cn.calrolio.yjapplication.utils.Utils;
import cn.calrolio.yjapplication.utils.mainaddUtils;
import cn.calrolio.yjapplication.widget.CallBack1;
import cn.calrolio.yjapplication.widget.MyAPP;

import java.util.List;

public class Case_managementadapter extends RecyclerView.Adapter<Case_managementadapter.MyViewHolder>
        implements View.OnClickListener{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;
    private int size = 0;
    private List<PostsenddataEntity.DataBean> dispostsenddataEnti;
    private MyAPP mAPPP;
    private Handler mHandler = null;
    /**
     * Message code posted to mHandler after a delivered record is removed, so whoever handles that
     * handler must test for this same value.
     */
    private static final int CHANGED = 16;
    public Case_managementadapter(){
    }
    /**
     * The list must be non-null because its size is read straight away. The handler is fetched
     * from MyAPP once, here.
     */
    public Case_managementadapter(Context context, MyAPP myAPP, List<PostsenddataEntity.DataBean> dispostsenddataEntit) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mAPPP = myAPP;
        mHandler = mAPPP.getHandler();
        //留住页面填充的同一个列表, 加载下一页后刷新即可
        dispostsenddataEnti = dispostsenddataEntit;
        if ((dispostsenddataEntit.size()) != 0) {
            size = dispostsenddataEnti.size();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mLayoutInflater.inflate(R.layout.distributionfragment_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // mainaddUtils ties the add and subtract buttons to the two counters on every bind,
            // before both counters are reset to zero below.
            new mainaddUtils().add(mContext,holder.btn_add,holder.btn_subtract, holder.text_number, holder.text_number_naipin);
            //复用的行从0开始, 显示的和提交的数量一致
            holder.text_number.setText("0");
            holder.text_number_naipin.setText("0");
            // Joins the six address parts with single spaces from province down to address, so
            // parts A to F read "A B C D E F". String concatenation prints a null part as "null".
            holder.distributionfragment_adress.setText((dispostsenddataEnti.get(position).getProvince()) + " "
                    + (dispostsenddataEnti.get(position).getCity()) + " "
                    + (dispostsenddataEnti.get(position).getArea()) + " "
                    + (dispostsenddataEnti.get(position).getStreet()) + " "
                    +dispostsenddataEnti.get(position).getNeighbourhoods() +" "
                    + (dispostsenddataEnti.get(position).getAddress()));

            holder.distributionfragment_people.setText(dispostsenddataEnti.get(position).getName());
            holder.distributionfragment_phone.setText(dispostsenddataEnti.get(position).getPhone());
            // Appending "" makes the value a String, so setText takes it as text and not as a
            // resource id when the getter returns an int.
            holder.distributionfragment_newdistribution.setText(dispostsenddataEnti.get(position).getBottle()+"");
            // The id is captured as a string at bind time, so the callback and the button can
            // still find this record after earlier removals shift positions.
            final String diliveryid = dispostsenddataEnti.get(position).getDeliveryid() + "";
            //每一行用自己的回调
            final CallBack1<String> fileCallBackbg = new CallBack1<String>() {
                @Override
                public void callBack(String status, String value) {
                    // Only the exact statuses "成功" and "失败" are acted on, through two separate
                    // ifs. Any other status does nothing.
                    if (status.equals("成功")) {
                        try {
                            // Parses the shown count with Utils.stringtoint and shows one less, so
                            // "3" becomes "2". If parsing throws, the text stays as it was and the
                            // row is still removed below.
                            int sum =new Utils().stringtoint(holder.text_number_naipin.getText().toString().intern());
                            holder.text_number_naipin.setText(String.valueOf(sum - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        /*********删除*****************/
                        try {
                            //按配送单号找行(先回复的行删掉后位置会变)
                            for (int i = 0; i < dispostsenddataEnti.size(); i++) {
                                if ((dispostsenddataEnti.get(i).getDeliveryid() + "").equals(diliveryid)) {
                                    removeData(i);
                                }
                            }
                            if (mHandler != null) {//页面的 Handler 可能已释放
                                mHandler.sendEmptyMessage(CHANGED);
                            }
                            Toast.makeText(mContext, "配送成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } if (status.equals("失败")) {
                        Toast.makeText(mContext, "配送失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            holder.distributionframent_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!diliveryid.equals("")) {
                        String naiping = holder.text_number_naipin.getText().toString().intern();
                        // Passes the bind-time position, the id and the counter text as shown. The
                        // outcome comes back through fileCallBackbg.
                        new ConmpletedistributionsedModel().conmpletedistributionsedModel(mContext,position,diliveryid, naiping,fileCallBackbg);
                    }
                }
            });

            // With goods, the nested list is filled by distributonfragment_milk_itemModel. With
            // none, its adapter is cleared so a recycled row does not keep the previous record's
            // goods.
            if ((dispostsenddataEnti.get(position).getGoods().size()) != 0) {
                new distributonfragment_milk_itemModel().case_manegemt(mContext, holder.distributionfragment_RecyclerView
                        , dispostsenddataEnti.get(position).getGoods());
            } else {
                holder.distributionfragment_RecyclerView.setAdapter(null);
            }
        } catch (Exception e) {
            // An exception here skips the rest of the steps above for this row and is only
            // printed, so the row may keep some old data.
            e.printStackTrace();
        }
        // Kept in its own try so the VIP icon is still set or cleared when the block above failed.
        try {
            if (dispostsenddataEnti.get(position).getVipflag() == 1) {
                holder.distributionfragment_iv.setImageResource(R.mipmap.vip);
            } else {
                holder.distributionfragment_iv.setImageDrawable(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.itemView.setTag(position);
    }
    /**
     * Removes the record if position lies inside the list and lowers size. It then has the
     * RecyclerView animate the removal and rebind from position onward, so later rows get fresh
     * tags. A position at or past the end shows "删除失败" and changes nothing.
     */
    public void removeData(int position) {
        if(dispostsenddataEnti.size()>(position)) {
            dispostsenddataEnti.remove(position);
            if (size != 0) {
                size--;
            }
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, dispostsenddataEnti.size());
        }else {
            Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list itself and not size, so records added to or removed from the shared list
        // are counted once the adapter is notified.
        return dispostsenddataEnti.size();
    }

    @Override
    public void onClick(View view) {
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

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView distributionfragment_newdistribution;
        private TextView distributionfragment_adress;
        private TextView  distributionfragment_phone;
        private ImageView  distributionfragment_iv;
        private TextView distributionfragment_people;
        private  RecyclerView distributionfragment_RecyclerView ;
        private TextView text_number_naipin;
        private TextView text_number;
        private Button btn_subtract;
        private Button distributionframent_button;
        private Button btn_add;

        public MyViewHolder(View itemView) {
            super(itemView);
            distributionframent_button      = (Button) itemView.findViewById(R.id.distributionframent_button);
            distributionfragment_adress= (TextView) itemView.findViewById(R.id.distributionfragment_adress);
            distributionfragment_people = (TextView) itemView.findViewById(R.id.distributionfragment_people);
            distributionfragment_phone= (TextView) itemView.findViewById(R.id.distributionfragment_phone);
            distributionfragment_newdistribution= (TextView) itemView.findViewById(R.id.distributionfragment_newdistribution);
            text_number_naipin = (TextView) itemView.findViewById(R.id.text_number_naipin);
            text_number = (TextView) itemView.findViewById(R.id.text_number);
            btn_subtract = (Button) itemView.findViewById(R.id.btn_subtract);
            btn_add = (Button) itemView.findViewById(R.id.btn_add);
            distributionfragment_RecyclerView = (RecyclerView) itemView.findViewById(R.id.distributionfragment_RecyclerView);
            distributionfragment_iv = (ImageView) itemView.findViewById(R.id.distributionfragment_iv);
        }
    }
}
