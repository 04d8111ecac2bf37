/*
 * Shows one customer's details. The id in Constants.detailid and the inherited token go to
 * MyclientdetailsModel on a worker thread. The reply comes back to a Handler as a message code.
 * Code 1 fills the name, phone, address and VIP icon and builds the RecyclerView list from the
 * same entity. Code 2 handles a status-0 reply and opens LoginActivity when the server reports no
 * login. Code 3 covers a null reply or a thrown exception. The parsed entity sits in a field that
 * the worker thread writes and the handler then reads.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Customenrdetailadaper;
import cn.calrolio.yjapplication.entity.MyclientdetailsEntity;
import cn.calrolio.yjapplication.model.MyclientdetailsModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.Utils;

public class Customerdetails_Activity extends BaseActivity {


    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.customerdetails_RecyclerView)
    RecyclerView customerdetailsRecyclerView;
    @BindView(R.id.customerdetail_activity_name)
    TextView customerdetailActivityName;
    @BindView(R.id.customerdetail_activity_phone)
    TextView customerdetailActivityPhone;
    @BindView(R.id.customerdetail_activity_adress)
    TextView customerdetailActivityAdress;
    @BindView(R.id.customerdetail_iv)
    ImageView customerdetailIv;
    /**
     * Replaced with a new adapter each time a successful reply is shown.
     */
    private Customenrdetailadaper customenrdetailadaper;
    //    解析数据模型类
    private MyclientdetailsEntity myclientdetailsEntity = null;

    //    身份id
    private String addressid = "";
    @Override
    public int onCreateResource() {
        return R.layout.activity_customerdetails;
    }

    @Override
    protected void initView() throws Exception {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("客户详情");
        // The id is read from the shared constant rather than from the launching Intent.
        addressid = Constants.detailid;
        personalinformation(addressid);

    }

    private void personalinformation(String addressid) {
        Utils.showprogress(this);
         // Created on the thread that calls this method, so its messages are handled on that
         // thread's looper, where the views can be updated.
         final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {

                        customerdetailActivityName.setText(myclientdetailsEntity.getData().getRealname());
                        customerdetailActivityPhone.setText(myclientdetailsEntity.getData().getMobile());
                        // Province and city are joined with no gap and the later parts with single
                        // spaces; for example A, B, C, D, E, F gives "AB C D E F".
                        customerdetailActivityAdress.setText(myclientdetailsEntity.getData().getProvince()
                                + myclientdetailsEntity.getData().getCity()
                                +" "+myclientdetailsEntity.getData().getArea()
                                +" "+myclientdetailsEntity.getData().getStreet()
                                +" "+myclientdetailsEntity.getData().getNeighbourhoods()
                                +" "+myclientdetailsEntity.getData().getAddress()
                        );
                        // Only a vipflag of 1 changes the icon; any other value leaves the
                        // layout's default image.
                        if (myclientdetailsEntity.getData().getVipflag()==1){
                            customerdetailIv.setImageResource(R.mipmap.vip);
                        }
                        // The list is built from the same entity as the header fields, so both
                        // show one reply.
                        case_manegemt(Customerdetails_Activity.this,customerdetailsRecyclerView,myclientdetailsEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    Utils.dismissprogress();
                    try {
                        // A status-0 reply whose message is exactly the not-logged-in text opens
                        // the login screen; any other status-0 message shows a generic failure
                        // toast.
                        if (myclientdetailsEntity.getMessage().equals("您没有登录")){
                            showToast(Customerdetails_Activity.this, "您的账号异地登录");
                            startActivity(new Intent(Customerdetails_Activity.this, LoginActivity.class));
                        }else {
                            Toast.makeText(Customerdetails_Activity.this, "失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reached for a null reply or any exception in the worker, and only hides the
                // progress dialog and shows a failure toast.
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(Customerdetails_Activity.this, "失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        Thread th = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    MyclientdetailsModel Model = new MyclientdetailsModel();
                    // A blocking network call, which is why it runs off the main thread.
                    myclientdetailsEntity = Model.myclientdetailsEntit(addressid,token);
                    if (myclientdetailsEntity != null) {
                        // Statuses 1 and 0 each map to one message code.
                        if (myclientdetailsEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (myclientdetailsEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }

                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the model or the status checks ends up in the same
                    // failure path as a null reply.
                    handler.sendEmptyMessage(3);
                }
            }
        });
        th.start();

    }


    /**
     * 显示客户详情列表
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view,MyclientdetailsEntity myclientdetailsEntity) {
        // The list scrolls vertically in a single column.
        LinearLayoutManager  headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
//设置增加或删除条目的动画
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the whole entity and decides itself which rows to show.
        customenrdetailadaper = new Customenrdetailadaper(context,myclientdetailsEntity);
        case_manegement_recycler_view.setAdapter(customenrdetailadaper);

    }


    /**
     * The back arrow in the title bar closes this screen.
     */
    @OnClick(R.id.tile_ll_image)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
