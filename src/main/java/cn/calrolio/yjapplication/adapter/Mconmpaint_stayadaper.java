/*
 * Shows pending complaints as a list: each row shows the complainant's phone, name, address, a
 * type label, the text and an optional photo, plus a button that submits the complaint through
 * PostdisposeModel. Submit results come back through one shared CallBack1 field. On success the
 * adapter sends CHANGED to the app Handler, converts the result to a row index and removes that
 * row from the list in place. Row taps go to an optional OnItemClickListener, using the position
 * stored as each row view's tag during binding.
 */
package cn.calrolio.yjapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.MyconmplaintEntity;
import cn.calrolio.yjapplication.model.PostdisposeModel;
import cn.calrolio.yjapplication.ui.activity.Photohandle_Activity;
import cn.calrolio.yjapplication.utils.TransformationtUtil;
import cn.calrolio.yjapplication.widget.CallBack1;
import cn.calrolio.yjapplication.widget.MyAPP;

import com.bumptech.glide.Glide;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Mconmpaint_stayadaper extends RecyclerView.Adapter<Mconmpaint_stayadaper.MyViewHolder> implements View.OnClickListener {
    /**
     * Message code sent to the Handler taken from MyAPP after each successful submit.
     */
    private static final int CHANGED = 0x00000010;
    private Context mContext;
    /**
     * One callback shared by all rows. Each bind replaces it, and a button click passes whatever
     * instance the field holds at click time.
     */
    private CallBack1<String> fileCallBackbg11;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts as the adapter's own empty list. The constructor swaps in the caller's list only when
     * that list is non-empty, so removeData then removes rows from the caller's list as well.
     */
    private List<MyconmplaintEntity.DataBean> myconmplaintEntilistt = new ArrayList<>();

    /**
     * Kept in step with removals but not read by getItemCount.
     */
    private int size = 0;
    private MyAPP mAPP = null;
    private Handler mHandler = null;

    public Mconmpaint_stayadaper(Context context, MyAPP app, List<MyconmplaintEntity.DataBean> myconmplaintEntilist) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        // With an empty list, mAPP and mHandler stay null and the adapter keeps its own empty list
        // instead of the given one.
        if (myconmplaintEntilist.size() != 0) {
            myconmplaintEntilistt = myconmplaintEntilist;
            size = myconmplaintEntilist.size();
            mAPP = app;
            mHandler = mAPP.getHandler();
        } else {
            size = 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.myconmplaint_is_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Stays empty if reading the row throws before the complaint id is taken, and the button
        // then submits that empty id.
        String id = "";
        try {
            myViewHolder.myconmplaint_phone.setText(myconmplaintEntilistt.get(position).getMobile() + "");
            myViewHolder.myconmplaint_people.setText(myconmplaintEntilistt.get(position).getRealname() + "");
            myViewHolder.myconmplaint_adress.setText(myconmplaintEntilistt.get(position).getProvince() + " " + myconmplaintEntilistt.get(position).getCity() + " " + myconmplaintEntilistt.get(position).getArea() + " " + myconmplaintEntilistt.get(position).getStreet() + " ");
            // Type codes 1 to 6 each pick a label. Any other code leaves the label text from the
            // view's previous row.
            if (myconmplaintEntilistt.get(position).getType() == 1) {
                myViewHolder.myconmplaint_type.setText("产品问题");
            } else if (myconmplaintEntilistt.get(position).getType() == 2) {
                myViewHolder.myconmplaint_type.setText("未装箱");
            } else if (myconmplaintEntilistt.get(position).getType() == 3) {
                myViewHolder.myconmplaint_type.setText("没送");
            } else if (myconmplaintEntilistt.get(position).getType() == 4) {
                myViewHolder.myconmplaint_type.setText("迟送");
            } else if (myconmplaintEntilistt.get(position).getType() == 5) {
                myViewHolder.myconmplaint_type.setText("错送");
            } else if (myconmplaintEntilistt.get(position).getType() == 6) {
                myViewHolder.myconmplaint_type.setText("其他");
            }
            myViewHolder.myconmplaint_content.setText(myconmplaintEntilistt.get(position).getContent() + "");
            id = myconmplaintEntilistt.get(position).getComplainid() + "";

            try {
                // A picture URL loads with a thumbnail at a tenth of full size first, and tapping
                // the image opens Photohandle_Activity with the URL under the extra "bitmap". A
                // malformed URL is caught by the inner catch.
                if (!TextUtils.isEmpty(myconmplaintEntilistt.get(position).getPicture()) && myconmplaintEntilistt.get(position).getPicture() != null) {
                    final URL urlObj = new URL(myconmplaintEntilistt.get(position).getPicture());
                    Glide.with(mContext).load(urlObj).thumbnail(0.1f).into(myViewHolder.gv);
                    myViewHolder.gv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, Photohandle_Activity.class);
                            intent.putExtra("bitmap", urlObj.toString());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Without a picture, the recycled view drops any earlier image request and
                    // click handler, so it cannot show or open another row's photo.
                    Glide.with(mContext).clear(myViewHolder.gv);
                    myViewHolder.gv.setOnClickListener(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Final copy so the click listener can capture the id read above.
        final String finalId = id;
        try {
            myViewHolder.myconmplaint_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PostdisposeModel postdisposeModel = new PostdisposeModel();
                    // The result arrives later through fileCallBackbg11 as read at click time,
                    // which by then holds the callback from the most recent bind of any row.
                    postdisposeModel.sameprice(finalId, position, mContext, fileCallBackbg11);

                }
            });

            fileCallBackbg11 = new CallBack1<String>() {
                @Override
                public void callBack(String status, String result) {

                    // The Handler message is sent first. If it or the index conversion throws, the
                    // row is not removed and no toast appears. The converted result is what
                    // removeData treats as the row index.
                    if (status.equals("成功")) {
                        try {

                            mHandler.sendEmptyMessage(CHANGED);
                            TransformationtUtil transformationtUtil = new TransformationtUtil();
                            removeData(transformationtUtil.Transformationint(result));

                            Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    // A status matching neither literal is ignored.
                    if (status.equals("失败")) {
                        Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();

                    }

                }
            };
        } catch (Exception e) {
            e.printStackTrace();

        }

        // onClick reads this tag back as the row position.
        myViewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        //按列表实际条数, 加载下一页后刷新即可
        return myconmplaintEntilistt.size();
    }

    /**
     * 移除数据
     *
     * @param position
     */
    public void removeData(int position) {
        // An index at or past the end, such as 4 on a four-row list, does nothing.
        if(myconmplaintEntilistt.size()>position){
            myconmplaintEntilistt.remove(position);
            if (size > 0) {
                size--;
            }
            // notifyItemRemoved animates the removal. The range change then rebinds the rows from
            // position onward, so their tags and captured positions match their new indexes. For
            // example, removing row 1 of four rebinds the rows now at 1 and 2.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, myconmplaintEntilistt.size());
        }



    }


    /**
     * Finds each row's views once, when the view is created, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView myconmplaint_phone;
        private TextView myconmplaint_people;
        private TextView myconmplaint_adress;
        private TextView myconmplaint_type;
        private TextView myconmplaint_content;
        private Button myconmplaint_button;
        private ImageView gv;

        public MyViewHolder(View view) {
            super(view);
            myconmplaint_phone = (TextView) view.findViewById(R.id.myconmplaint_phone);
            myconmplaint_people = (TextView) view.findViewById(R.id.myconmplaint_people);
            myconmplaint_adress = (TextView) view.findViewById(R.id.myconmplaint_adress);
            myconmplaint_type = (TextView) view.findViewById(R.id.myconmplaint_type);
            myconmplaint_content = (TextView) view.findViewById(R.id.myconmplaint_content);
            myconmplaint_button = (Button) view.findViewById(R.id.myconmplaint_button);
            gv = (ImageView) view.findViewById(R.id.gv);

        }

    }

    /**
     * Registered on every row view in onCreateViewHolder. The tag set during binding supplies the
     * position, and taps are dropped while no listener is set.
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
