/*
 * Binds a list of clients into rows showing name, phone, a full address and two status icons, and
 * forwards row taps with the row position to an optional listener. The item count is read from the
 * caller's list on every call, so the rows follow whatever that list holds once the caller
 * notifies the adapter.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MyclientEntity;

import java.util.List;

public class Myclientadaper extends RecyclerView.Adapter<Myclientadaper.MyViewHolder> implements View.OnClickListener {
  private LayoutInflater mLayoutInflater;
  private List<MyclientEntity.DataBean> MyclientEntitlis;
  private  OnItemClickListener  mOnItemClickListener  =  null ;
  private Context mContext;
    /**
     * Set from the list in the constructor but not read by getItemCount.
     */
    private int size=0;

  public Myclientadaper(Context context,List<MyclientEntity.DataBean> MyclientEntitlist ) {
      mContext = context;
      mLayoutInflater = LayoutInflater.from(context);
      //留住页面填充的同一个列表, 加载下一页后刷新即可
      MyclientEntitlis=MyclientEntitlist;
      if(MyclientEntitlist.size()!=0){
          size= MyclientEntitlis.size();
      }else{
          size=0;
      }
  }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row view gets this adapter as its click listener, which onClick turns into a
        // position from the view's tag.
        View view = mLayoutInflater.inflate(R.layout.myclient_item, parent , false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
         try{
             myViewHolder.mylient_people.setText(MyclientEntitlis.get(position).getRealname());
             myViewHolder.mylient_phone.setText(MyclientEntitlis.get(position).getMobile());
             // The address joins province, city, area, street, neighbourhood and address in that
             // order, separated by single spaces.
             myViewHolder.mylient_adress.setText(MyclientEntitlis.get(position).getProvince()+" "+MyclientEntitlis.get(position).getCity()+" "+MyclientEntitlis.get(position).getArea()+" "+MyclientEntitlis.get(position).getStreet()+" "+MyclientEntitlis.get(position).getNeighbourhoods()+" "+MyclientEntitlis.get(position).getAddress());
             // Both icons are set on every bind, shown or cleared, so a recycled view never keeps
             // the previous client's icons. mylient_IV shows only when surplusbottle is 1, and the
             // vip image only when vipflag is 1.
             if(MyclientEntitlis.get(position).getSurplusbottle()==1){
                 myViewHolder.mylient_IV.setVisibility(View.VISIBLE);
             }else{
                 myViewHolder.mylient_IV.setVisibility(View.GONE);
             }
             if(MyclientEntitlis.get(position).getVipflag()==1){
                 myViewHolder.myclient_iv.setImageResource(R.mipmap.vip);
             }else{
                 myViewHolder.myclient_iv.setImageDrawable(null);
             }

         }catch (Exception e){
             e.printStackTrace();
            }
        // onClick reads this back as the row position.
        myViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
      return MyclientEntitlis.size();
    }

    /**
     * Finds each row's views once, when the view is created.
     */
    public static   class   MyViewHolder  extends  RecyclerView.ViewHolder{
        private TextView mylient_people;
        private TextView mylient_phone;
        private TextView mylient_adress;
        private ImageView mylient_IV;
        private ImageView myclient_iv;
        public MyViewHolder(View view) {
            super ( view);
            mylient_people = (TextView) view.findViewById(R.id.mylient_people);
            mylient_phone = (TextView) view.findViewById(R.id.mylient_phone);
            mylient_adress = (TextView) view.findViewById(R.id.mylient_adress);
            mylient_IV=(ImageView) view.findViewById(R.id.mylient_IV);
            myclient_iv = (ImageView)view.findViewById(R.id.myclient_iv);

        }

    }
    /**
     * Drops taps while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if  (mOnItemClickListener  !=  null   )  {
                    mOnItemClickListener.onItemClick(v, (int) v.getTag()); }

    }

    public   interface  OnItemClickListener  {
        void  onItemClick(View  view,  int   position) ;
    }

    public   void  setOnItemClickListener   (OnItemClickListener   listener){
                        this.mOnItemClickListener=listener; }
}
