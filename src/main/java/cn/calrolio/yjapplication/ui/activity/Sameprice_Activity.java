/*
 * Lets the user replace an order item with other goods. It fetches candidates for the goods id in
 * Constants.orderGoodsid, lists them in a vertical RecyclerView, and when the title bar's
 * right-hand control is tapped sends one change request per entry whose getIschack() is 1. Both
 * requests run the same way: a progress dialog opens, a new worker thread calls the model with the
 * token, and a Handler gets code 1 for status 1, 2 for status 0, or 3 for a null result or an
 * exception. The Handler then closes the dialog and shows the outcome.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Samepricedapter;
import cn.calrolio.yjapplication.entity.ChangeEntity;
import cn.calrolio.yjapplication.entity.SamepriceEntity;
import cn.calrolio.yjapplication.entity.Sameprice_dataEntity;
import cn.calrolio.yjapplication.model.ChangeModel;
import cn.calrolio.yjapplication.model.SamepriceModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Sameprice_Activity extends BaseActivity {
    @Override
    public int onCreateResource() {
        return R.layout.activity_sameprice;
    }

    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.tile_right_iv)
    TextView tileRightIv;
    @BindView(R.id.tile_right_LINE)
    LinearLayout tileRightLINE;
    @BindView(R.id.sameprice_RecyclerView)
    RecyclerView samepriceRecyclerView;

    /**
     * Read once in initView and used by both requests, so it stays empty until initView has run.
     */
    private String orderGoodsid = "";  //商品id
    /**
     * The worker thread in sameprice writes this, and that method's Handler reads it after code 1
     * or 2 arrives.
     */
    private SamepriceEntity samepriceEntity = null;
    /**
     * Only samepriceup's Handler sets this, from msg.obj, and code 3 sends no object, so it then
     * becomes null.
     */
    private ChangeEntity changeEntity = null;
    private Samepricedapter samepricedapter;
    /**
     * Rows built from the fetched data and given to the adapter; this class only appends to it and
     * never clears it.
     */
    private List<Sameprice_dataEntity> sameprice_dataEntitie = new ArrayList<>();

    @Override
    protected void initView() {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("同价产品更改");
        tileRightIv.setText("完成");
        // Copied before sameprice() starts because the worker thread reads orderGoodsid.
        orderGoodsid = Constants.orderGoodsid;
        sameprice(); //同价产品请求

    }

    @SuppressLint("HandlerLeak")
    private void sameprice() {
        Utils.showprogress(Sameprice_Activity.this);
        // A Handler built without a Looper binds to the thread running sameprice, here the one
        // running initView, so handleMessage can touch views.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        // Status 1 with an empty data list only shows a toast, and the
                        // RecyclerView gets no adapter.
                        if (samepriceEntity.getData().size() == 0) {
                            Toast.makeText(Sameprice_Activity.this, "没有可以更改的产品", Toast.LENGTH_SHORT).show();

                        } else {
                            for (int i = 0; i < samepriceEntity.getData().size(); i++) {
                                // Each fetched item becomes a row with its goods id, its title and
                                // 0 as the third argument, so three items give three rows and then
                                // one adapter.
                                Sameprice_dataEntity sameprice_dataEntity = new Sameprice_dataEntity(samepriceEntity.getData().get(i).getGoodsid()
                                        , samepriceEntity.getData().get(i).getTitle(), 0);
                                sameprice_dataEntitie.add(sameprice_dataEntity);
                            }

                            case_manegemt(Sameprice_Activity.this, samepriceRecyclerView, sameprice_dataEntitie);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    Utils.dismissprogress();
                    try {
                        // The not-logged-in message opens LoginActivity and says the account was
                        // used elsewhere; any other message gives a plain failure toast, and a
                        // null message throws into the catch below.
                        if (samepriceEntity.getMessage().equals("您没有登录")) {
                            startActivity(new Intent(Sameprice_Activity.this, LoginActivity.class));
                            showToast(Sameprice_Activity.this, "您的账号异地登录");
                        } else {
                            Toast.makeText(Sameprice_Activity.this, "失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(Sameprice_Activity.this, "失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the UI thread, and the field is assigned before any message is
                    // sent, so the Handler sees the fetched result.
                    samepriceEntity = new SamepriceModel().samepriceEntit(orderGoodsid,token);
                    if (samepriceEntity != null) {
                        // A status other than 1 or 0 sends no message, so the Handler never runs
                        // and the dialog stays open.
                        if (samepriceEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (samepriceEntity.getStatus() == 0) {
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
                    // An exception takes the same path as a null result.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Asks for orderGoodsid to be changed to goods_id. Each call builds its own Handler and
     * thread, so several checked rows start several requests at once, and each shows its own
     * dialog and toast.
     */
    @SuppressLint("HandlerLeak")
    private void samepriceup(final String goods_id) {
        Utils.showprogress(Sameprice_Activity.this);
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Taken before the branches; code 1 and 2 carry the model result, and code 3
                // carries none.
                changeEntity = (ChangeEntity) msg.obj;
                if (msg.what == 1) {
                    try {
                        Utils.dismissprogress();
                        showToast(Sameprice_Activity.this, "更改成功");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        if (changeEntity.getMessage().equals("您没有登录")) {
                            Toast.makeText(Sameprice_Activity.this, "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(Sameprice_Activity.this, LoginActivity.class));
                        } else {
                            // The "" + prefix turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(Sameprice_Activity.this, "" + changeEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(Sameprice_Activity.this, "失败");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This local hides the field of the same name, so the result reaches the UI
                    // thread only through message.obj.
                    ChangeEntity changeEntity = new ChangeModel().changeEntit(goods_id, orderGoodsid,token);
                    if (changeEntity != null) {
                        if (changeEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = changeEntity;
                            handler.sendMessage(message);
                        }
                        if (changeEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = changeEntity;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();

    }

    /**
     * Each call sets a new default LinearLayoutManager, which is vertical, a default item animator
     * and a new adapter over the given list.
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<Sameprice_dataEntity> sameprice_dataEntitie) {
        //创建recycleview纵向列表
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        samepricedapter = new Samepricedapter(context, sameprice_dataEntitie);
        case_manegement_recycler_view.setAdapter(samepricedapter);
    }

    /**
     * Both back controls close the screen, and both right-hand controls run the same submit loop.
     */
    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.tile_right_iv, R.id.tile_right_LINE})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tile_image:
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.tile_right_LINE:
                // Walks the static list held by the Samepricedapter class, not
                // sameprice_dataEntitie; rows flagged 0, 1, 1 give two samepriceup calls, and with
                // nothing checked no request is sent and no message shown.
                for (int i = 0; i < Samepricedapter.samepriceadapter_dataEntitie.size(); i++) {
                    if (Samepricedapter.samepriceadapter_dataEntitie.get(i).getIschack() == 1) {
                        samepriceup("" + Samepricedapter.samepriceadapter_dataEntitie.get(i).getGoodsid());
                    }
                }
                break;
            case R.id.tile_right_iv:
                // Same loop as the tile_right_LINE case, with the goods id turned into a String by
                // the "" + prefix.
                for (int i = 0; i < Samepricedapter.samepriceadapter_dataEntitie.size(); i++) {
                    if (Samepricedapter.samepriceadapter_dataEntitie.get(i).getIschack() == 1) {
                        samepriceup("" + Samepricedapter.samepriceadapter_dataEntitie.get(i).getGoodsid());
                    }
                }
                break;
        }
    }
}
