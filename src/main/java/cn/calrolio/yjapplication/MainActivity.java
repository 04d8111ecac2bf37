/*
 * Drives the home screen: a slide-out left menu with the user's profile and links to other
 * screens, a header with pending counters, and three tabs that show either of two paged lists or
 * recovery statistics. initView sizes the header, selects tab 0, registers the pull-to-refresh
 * listeners and, when a token is present, starts the data requests. Most requests share one
 * pattern: a worker Thread calls a model, and a Handler built on the main thread receives what=1
 * for status 1, 2 for status 0 and 3 for a null result or exception, then updates views. The field
 * temp records the selected tab and decides what refresh and load-more reload, while two page
 * counters and two accumulating lists back the RecyclerViews. A version check may open a dialog
 * that leads through a storage permission check to an APK download with a progress dialog,
 * followed by an install intent.
 */
package cn.calrolio.yjapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.adapter.Case_managementadapter;
import cn.calrolio.yjapplication.adapter.Main_already_giveadapter;
import cn.calrolio.yjapplication.entity.BottlerecycleEntity;
import cn.calrolio.yjapplication.entity.MilkcontinuesumEntity;
import cn.calrolio.yjapplication.entity.MilkinstallsumEntity;
import cn.calrolio.yjapplication.entity.Myconmpaintsum;
import cn.calrolio.yjapplication.entity.PersonalinformationEntity;
import cn.calrolio.yjapplication.entity.PostsenddataEntity;
import cn.calrolio.yjapplication.entity.ReddotEntity;
import cn.calrolio.yjapplication.entity.VersionEntity;
import cn.calrolio.yjapplication.model.BottlerecycleModel;
import cn.calrolio.yjapplication.model.GettimeModel;
import cn.calrolio.yjapplication.model.MilkcontinuesumModel;
import cn.calrolio.yjapplication.model.MilkinstallsumModel;
import cn.calrolio.yjapplication.model.MyconmpaintModel;
import cn.calrolio.yjapplication.model.PersonalinformationModel;
import cn.calrolio.yjapplication.model.PostsenddataModel;
import cn.calrolio.yjapplication.model.ReddotModel;
import cn.calrolio.yjapplication.model.VersionModel;
import cn.calrolio.yjapplication.request.Net;
import cn.calrolio.yjapplication.ui.activity.Continuedmanagment_Activity;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;
import cn.calrolio.yjapplication.ui.activity.Milkmanagment_Activity;
import cn.calrolio.yjapplication.ui.activity.Myclient_Activity;
import cn.calrolio.yjapplication.ui.activity.Myconmplaint_Activity;
import cn.calrolio.yjapplication.ui.activity.Personalinformention_Activity;
import cn.calrolio.yjapplication.ui.activity.Set_Activity;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.FileProvider7;
import cn.calrolio.yjapplication.utils.TransformationtUtil;
import cn.calrolio.yjapplication.utils.Utils;
import cn.calrolio.yjapplication.utils.ZQImageViewRoundOval;
import cn.calrolio.yjapplication.widget.MyAPP;

import com.bumptech.glide.Glide;
import com.jkb.slidemenu.SlideMenuLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The token passed to every model call and the showToast helper are not declared in this class, so
 * they come from BaseappActivity. Nearly every view update sits in its own try/catch, so one
 * failing field or null response skips that update and leaves the rest of the screen unchanged.
 */
public class MainActivity extends BaseappActivity {
    /**
     * Message code that MyHandler matches; the per-request handlers below use the literal codes 1,
     * 2 and 3 instead.
     */
    private static final int CHANGED = 16;
    @BindView(R.id.My_information)
    LinearLayout MyInformation;
    @BindView(R.id.My_myclient)
    LinearLayout MyMyclient;
    @BindView(R.id.My_subscription)
    LinearLayout MySubscription;
    @BindView(R.id.My_box)
    LinearLayout MyBox;
    @BindView(R.id.My_Complaint)
    LinearLayout MyComplaint;
    @BindView(R.id.My_set)
    LinearLayout MySet;
    @BindView(R.id.main_imageview)
    ZQImageViewRoundOval mainImageview;
    @BindView(R.id.p_iv)
    ZQImageViewRoundOval pIv;
    @BindView(R.id.p_name)
    TextView pName;
    @BindView(R.id.p_are)
    TextView pAre;
    @BindView(R.id.mainSlideMenu)
    SlideMenuLayout mainSlideMenu;
    @BindView(R.id.mian_distribution_iv)
    ImageView mianDistributionIv;
    @BindView(R.id.mian_distribution_tv)
    TextView mianDistributionTv;
    @BindView(R.id.mian_indition_iv)
    ImageView mianInditionIv;
    @BindView(R.id.mian_indition_tv)
    TextView mianInditionTv;
    @BindView(R.id.mian_renem_iv)
    ImageView mianRenemIv;
    @BindView(R.id.mian_renem_tv)
    TextView mianRenemTv;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always count as more than 2000 ms after it.
     */
    private long firstTime = 0;
    @BindView(R.id.mian_back)
    LinearLayout mianBack;
    @BindView(R.id.main_wait_give_RecyclerView)
    RecyclerView mainWaitGiveRecyclerView;
    @BindView(R.id.main_refreshLayout)
    SmartRefreshLayout mainRefreshLayout;
    @BindView(R.id.main_linearlayout)
    LinearLayout mainLinearlayout;
    /**
     * Set from msg.obj each time distributionnet's handler runs, so after a code 3 message, which
     * carries no object, it holds null.
     */
    private PostsenddataEntity postsenddataEntity = null;
    /**
     * Same role as postsenddataEntity, but for indistributionnet's responses.
     */
    private PostsenddataEntity postsenddataEnti = null;
    @BindView(R.id.main_already_give_ll)
    LinearLayout mainAlreadyGiveLl;
    @BindView(R.id.main_already_sky_recovery)
    TextView mainAlreadySkyRecovery;
    @BindView(R.id.main_already_sky_answerrecovery)
    TextView mainAlreadySkyAnswerrecovery;
    @BindView(R.id.main_already_sky_arecovery)
    TextView mainAlreadySkyArecovery;
    @BindView(R.id.main_already_week_recovery)
    TextView mainAlreadyWeekRecovery;
    @BindView(R.id.main_already_week_answerrecovery)
    TextView mainAlreadyWeekAnswerrecovery;
    @BindView(R.id.main_already_week_arecovery)
    TextView mainAlreadyWeekArecovery;
    @BindView(R.id.main_already_month_recovery)
    TextView mainAlreadyMonthRecovery;
    @BindView(R.id.main_already_month_answerrecovery)
    TextView mainAlreadyMonthAnswerrecovery;
    @BindView(R.id.main_already_month_arecovery)
    TextView mainAlreadyMonthArecovery;
    /**
     * Written by recovernet's worker thread before it sends its message, then read by the handler
     * on the main thread.
     */
    private BottlerecycleEntity bottlerecycleEntity = null;
    /**
     * Written by personalinformation's worker thread and read by its handler when code 1 arrives.
     */
    private PersonalinformationEntity PersonalinformationEntit = null;
    /**
     * Holds the result of Version(); only its message is read, for a log line.
     */
    private VersionEntity versionEntity = null;
    private Bitmap bitmap = null;
    @BindView(R.id.main_Already_give_RecyclerView)
    RecyclerView mainAlreadyGiveRecyclerView;
    @BindView(R.id.mian_name)
    TextView mianName;
    @BindView(R.id.mian_indition_markone)
    TextView mianInditionMarkone;
    @BindView(R.id.mian_indition_marktwo)
    TextView mianInditionMarktwo;
    /**
     * Selected tab: 0 for the distribution list, 1 for the indistribution list, 2 for recovery. It
     * starts at 0 to match the tab that initView highlights, is set in onViewClicked and read by
     * both refresh listeners.
     */
    private int temp = 0;
    /**
     * Page number of the last distribution page requested. The first request sends "" rather than
     * "1", and load-more increments this before sending, so the second request asks for "2".
     */
    private int distributionpaging = 1;
    /**
     * Page counter for the indistribution list, following the same rules as distributionpaging.
     */
    private int indistributionpaging = 1;
    @BindView(R.id.contnue_spolt)
    TextView contnueSpolt;
    @BindView(R.id.milkmanagement_spolt)
    TextView milkmanagementSpolt;
    @BindView(R.id.milkpaint_spolt)
    TextView milkpaintSpolt;
    @BindView(R.id.milkinstall_sum)
    TextView milkinstallSum;
    @BindView(R.id.milkpaint_sum)
    TextView milkpaintSum;
    /**
     * Written by reddot's worker thread and read by its handler.
     */
    private ReddotEntity reddotEntity = null;
    /**
     * Written by sameprice's worker thread and read by its handler.
     */
    private Myconmpaintsum myconmpaintsu = null;
    private Case_managementadapter case_managementadapter;
    /**
     * Every page of type "1" results appended in arrival order. The same instance is given to
     * Case_managementadapter when it is created, so later additions show up through
     * notifyDataSetChanged; refresh and tab switches clear it instead of replacing it.
     */
    private List<PostsenddataEntity.DataBean> dispostsenddataEntit = new ArrayList<PostsenddataEntity.DataBean>() {
    };
    /**
     * Accumulates the type "2" pages for Main_already_giveadapter, under the same rules as
     * dispostsenddataEntit.
     */
    private List<PostsenddataEntity.DataBean> postsenddataEntitlist = new ArrayList<PostsenddataEntity.DataBean>() {
    };
    private Main_already_giveadapter mainAlreadyGiveadapter;
    /**
     * Application object, cast to MyAPP in initView; it holds this screen's MyHandler until
     * onDestroy.
     */
    private MyAPP mAPP = null;
    /**
     * Download progress dialog; shown in getNewVersionApk and dismissed by the download's success
     * or failure callback.
     */
    private AlertDialog dialog;
    /**
     * Base directory of the APK download. It is used both to build the download target and to
     * rebuild the same file path for the install intent.
     */
    private String urll;
    /**
     * Text that TransformationtUtil derives from the installed version code; it becomes the
     * downloaded file's name, as urll + "/download/" + vios + ".apk".
     */
    private String vios;
    private MilkinstallsumEntity milkinstallsumEntit = null;
    private MilkcontinuesumEntity milkcontinuesumEntity = null;
    /**
     * Download address taken from the version response's apk_url field.
     */
    private String apk_url;
    /**
     * Created in initView and registered with MyAPP; onDestroy unregisters it only while MyAPP
     * still holds this exact instance.
     */
    private MyHandler handler = null;

    @Override
    public int onCreateResource() {
        // Layout resource that backs every @BindView field above.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Runs before any data arrives so the header already has its final size when counters are
        // written into it.
        adaptation();
        // distribution_down and mainWaitGiveRecyclerVie together put the UI on tab 0, matching the
        // initial temp value.
        distribution_down();
        mainWaitGiveRecyclerVie();
        // Registers the listeners even without a token, so pull gestures still run the handlers,
        // which then use an empty token.
        refresh();
        try {
            // With no token no request starts, so the lists stay empty and the counters show only
            // what Constants already holds.
            if (!TextUtils.isEmpty(token)) {
                // Each call starts its own thread, so the responses can arrive and update the UI
                // in any order.
                samepriceup();
                sameprice();
                // An empty paging string asks for the first page of the distribution list.
                distributionnet("");
                samepriceup1();
                personalinformation();
                getNewVersionInfo();//检查新版本
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // A ClassCastException here is caught, which leaves mAPP null and skips registering
            // the handler.
            mAPP = (MyAPP) getApplication();
            // Built on the main thread inside initView, so its messages are handled on the UI
            // thread.
            handler = new MyHandler();//数据绑定 更新ui
            mAPP.setHandler(handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Its instance is handed to the application object, so messages posted to it from outside this
     * screen run on the main thread. It switches on msg.what; CHANGED is the only named case.
     */
    public final class MyHandler extends Handler {

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            // 复写此方法用于处理收到的消息并更新主线程的UI
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGED:


                    break;

                default:
                    break;
            }
        }
    }

    //适配
    private void adaptation() {
        //获取当前屏幕的宽高数值
        WindowManager manager = this.getWindowManager();
        // Reads the physical display size; only the width is used.
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        //重新设置控件的宽度和高度
        ViewGroup.LayoutParams layoutParams = mainLinearlayout.getLayoutParams();
        layoutParams.width = outMetrics.widthPixels;
        // The header height is 0.465201 of the screen width, truncated by the int cast: a 1080 px
        // wide screen gives 1080 × 0.465201 = 502.417, so the height becomes 502 px.
        layoutParams.height = (int) (outMetrics.widthPixels * 0.465201f);
        mainLinearlayout.setLayoutParams(layoutParams);
    }

    //实现统计类
    private void sameprice() {
        // The progress indicator is dismissed when code 1, 2 or 3 arrives; a status other than 0
        // or 1 sends no message at all.
        Utils.showprogress(this);
        // The no-argument Handler binds to the looper of the thread that creates it; every caller
        // of this method runs on the main thread, so UI updates happen there.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        // The count is kept in Constants.waithandlesum so onResume can redisplay
                        // it. A value of 3 shows as "3个" in the menu and "3" in the badge.
                        Constants.waithandlesum = myconmpaintsu.getData().getAlready();//待处理数量
                        milkpaintSum.setText(Constants.waithandlesum + "个");
                        milkpaintSpolt.setText(Constants.waithandlesum + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /** 联网失败 */
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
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
                    // The blocking network call runs on this worker thread. The result is stored
                    // in the field before the message is sent, so the handler reads the new value.
                    myconmpaintsu = new MyconmpaintModel().myconmpaintsu(token);
                    // Status 1 maps to code 1 and status 0 to code 2, while a null result maps to
                    // code 3.
                    if (null != myconmpaintsu) {
                        if (myconmpaintsu.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (myconmpaintsu.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception is reported as a network failure, so the progress indicator is
                    // still dismissed.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    //实现统计类
    private void samepriceup1() {
        // Unlike sameprice, this request shows no progress indicator, and only code 1 changes the
        // UI.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // The count is stored in Constants.milkcontinuesum and shown on the
                        // continue badge without a unit.
                        Constants.milkcontinuesum = milkcontinuesumEntity.getData().getAwait();
                        contnueSpolt.setText(Constants.milkcontinuesum + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                }
                /** 联网失败 */
                if (msg.what == 3) {
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    milkcontinuesumEntity = new MilkcontinuesumModel().milkcontinuesumEntit(token);
                    if (null != milkcontinuesumEntity) {
                        if (milkcontinuesumEntity.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (milkcontinuesumEntity.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    // An exception is only logged; the handler gets no message, so the badge keeps
                    // its previous text.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //发件数据列表
    private void distributionnet(final String paging) {
        // Any of codes 1, 2 or 3 dismisses the progress indicator.
        Utils.showprogress(this);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                // The response travels in msg.obj rather than through the field, so each message
                // carries the page it belongs to.
                postsenddataEntity = (PostsenddataEntity) msg.obj;
                if (msg.what == 1) {
                    try {
                        Utils.dismissprogress();
                        // A non-empty page is appended to the accumulated list; an empty page only
                        // shows the "no more data" toast, and the list keeps its contents.
                        if (postsenddataEntity.getData().size() != 0) {
                            for (int i = 0; i < postsenddataEntity.getData().size(); i++) {
                                dispostsenddataEntit.add(postsenddataEntity.getData().get(i));
                            }
                            // Builds the adapter on the first non-empty page, and only notifies it
                            // on later ones.
                            case_manegemt(MainActivity.this, mAPP, mainWaitGiveRecyclerView, dispostsenddataEntit);
                        } else {
                            showToast(MainActivity.this, "无更多数据");
                        }
                        // The red-dot count is reloaded after each successful page, whether or not
                        // the page was empty.
                        reddot();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // The server message "您没有登录" means the session was taken over elsewhere.
                        // The login screen is started on top, and this activity is not finished.
                        if (postsenddataEntity.getMessage().equals("您没有登录")) {//异地登录
                            Toast.makeText(MainActivity.this, "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /** 联网失败 */
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(MainActivity.this, "获取数据失败");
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
                    //本次请求的结果随消息交给主线程
                    PostsenddataEntity postsenddataEntity = new PostsenddataModel().postsenddataEntity("1", paging, token);
                    if (null != postsenddataEntity) {
                        if (postsenddataEntity.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = postsenddataEntity;
                            handler.sendMessage(message);
                        }
                        if (postsenddataEntity.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = postsenddataEntity;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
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

    //配件数据列表
    private void indistributionnet(final String paging) {
        // Mirrors distributionnet for type "2" results, feeding postsenddataEntitlist and the
        // already-given RecyclerView.
        Utils.showprogress(this);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                // As in distributionnet, the field is replaced by each message's object and is
                // null after a code 3 message.
                postsenddataEnti = (PostsenddataEntity) msg.obj;
                if (msg.what == 1) {
                    try {
                        Utils.dismissprogress();
                        if (postsenddataEnti.getData().size() != 0) {
                            for (int i = 0; i < postsenddataEnti.getData().size(); i++) {

                                postsenddataEntitlist.add(postsenddataEnti.getData().get(i));
                            }
                            // Builds Main_already_giveadapter on the first non-empty page; later
                            // pages only trigger a refresh of the existing adapter.
                            Main_already_give(MainActivity.this, mainAlreadyGiveRecyclerView, postsenddataEntitlist);
                        } else {
                            showToast(MainActivity.this, "无更多数据");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // The same session-lost check as in distributionnet, applied to the type
                        // "2" response.
                        if (postsenddataEnti.getMessage().equals("您没有登录")) {//异地登录
                            Toast.makeText(MainActivity.this, "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /** 联网失败 */
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(MainActivity.this, "获取数据失败");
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

                    //本次请求的结果随消息交给主线程
                    PostsenddataEntity postsenddataEnti = new PostsenddataModel().postsenddataEntity("2", paging, token);
                    if (null != postsenddataEnti) {
                        if (postsenddataEnti.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = postsenddataEnti;
                            handler.sendMessage(message);
                        }
                        if (postsenddataEnti.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = postsenddataEnti;
                            handler.sendMessage(message);
                        }

                    } else {
                        //通知界面显示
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

    //回收数据列表
    private void recovernet() {
        // Loads recovery figures for three periods, day (sky), week and month, each with should,
        // already and ratio values.
        Utils.showprogress(this);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        //天
                        if (null != bottlerecycleEntity.getData().getSky().getShould()) {
                            mainAlreadySkyAnswerrecovery.setText(bottlerecycleEntity.getData().getSky().getShould() + "");//答应回收
                        }
                        if (null != bottlerecycleEntity.getData().getSky().getAlready()) {

                            mainAlreadySkyArecovery.setText(bottlerecycleEntity.getData().getSky().getAlready() + "");//已回收
                        }

                        mainAlreadySkyRecovery.setText(bottlerecycleEntity.getData().getSky().getRatio() + "%");
                        //周
                        if (null != bottlerecycleEntity.getData().getWeek().getShould()) {

                            mainAlreadyWeekAnswerrecovery.setText(bottlerecycleEntity.getData().getWeek().getShould() + "");//答应回收
                        }
                        if (null != bottlerecycleEntity.getData().getWeek().getAlready()) {

                            mainAlreadyWeekArecovery.setText(bottlerecycleEntity.getData().getWeek().getAlready() + "");//已回收
                        }

                        mainAlreadyWeekRecovery.setText(bottlerecycleEntity.getData().getWeek().getRatio() + "%");
                        //月
                        if (null != bottlerecycleEntity.getData().getMonth().getShould()) {
                            mainAlreadyMonthAnswerrecovery.setText(bottlerecycleEntity.getData().getMonth().getShould() + "");//答应回收
                        }
                        if (null != bottlerecycleEntity.getData().getMonth().getAlready()) {

                            mainAlreadyMonthArecovery.setText(bottlerecycleEntity.getData().getMonth().getAlready() + "");//已回收
                        }
                        mainAlreadyMonthRecovery.setText(bottlerecycleEntity.getData().getMonth().getRatio() + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // Same session-lost handling as the list requests.
                        if (bottlerecycleEntity.getMessage().equals("您没有登录")) {//异地登录
                            Toast.makeText(MainActivity.this, "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /** 联网失败 */
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(MainActivity.this, "获取数据失败");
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
                    // Stored in the field before the message is sent, so the handler on the main
                    // thread sees this response.
                    bottlerecycleEntity = new BottlerecycleModel().bottlerecycleEntit(token);
                    if (null != bottlerecycleEntity) {
                        if (bottlerecycleEntity.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (bottlerecycleEntity.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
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

    //个人信息
    private void personalinformation() {
        // No progress indicator, and no code 3: a null result or an exception sends no message, so
        // the profile views keep their previous content.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // The same real name is written to both the menu header and the main
                        // screen title.
                        if (!PersonalinformationEntit.getData().getRealname().equals(null)) {
                            pName.setText(PersonalinformationEntit.getData().getRealname());
                        }
                        if (!PersonalinformationEntit.getData().getRealname().equals(null)) {
                            mianName.setText(PersonalinformationEntit.getData().getRealname());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // City, area and street are joined with no separator between them.
                        pAre.setText(PersonalinformationEntit.getData().getAddress().getCity() + PersonalinformationEntit.getData().getAddress().getArea() + PersonalinformationEntit.getData().getAddress().getStreet());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Glide loads the head image URL into the menu avatar. thumbnail(0.1f)
                        // first shows a copy at one tenth of the size while the full image loads.
                        Glide.with(MainActivity.this).load(PersonalinformationEntit.getData().getHeadimg()).thumbnail(0.1f).into(pIv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The same head image is loaded separately into the main screen avatar, in
                        // its own try block.
                        Glide.with(MainActivity.this).load(PersonalinformationEntit.getData().getHeadimg()).thumbnail(0.1f).into(mainImageview);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    PersonalinformationEntit = new PersonalinformationModel().personalinformationEntity(token);

                    if (null != PersonalinformationEntit) {
                        if (PersonalinformationEntit.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (PersonalinformationEntit.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //小红点
    private void reddot() {

        // Updates the count on mianInditionMarkone. It is called after each successful
        // distribution page and on every refresh.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // Shows the await count as plain text, for example 4 becomes "4".
                        mianInditionMarkone.setText(reddotEntity.getData().getAwait() + "");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                /*** 失败信息 */
                if (msg.what == 2) {
                    // Codes 2 and 3 also dismiss the shared progress indicator and show a generic
                    // failure toast.
                    try {
                        Utils.dismissprogress();
                        showToast(MainActivity.this, "失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                /** 联网失败 */
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(MainActivity.this, "失败");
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
                    // An exception is only logged, so the badge keeps its last value.
                    reddotEntity = new ReddotModel().reddotEntit(token);
                    if (null != reddotEntity) {
                        if (reddotEntity.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (reddotEntity.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    //版本更新
    private void Version() {

        // Only code 1 is handled, and it only logs the response message.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        Log.i("777777", versionEntity.getMessage() + "");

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
                    // The model call takes no token, unlike the other requests.
                    versionEntity = new VersionModel().versionEntity();
                    if (null != versionEntity) {
                        if (versionEntity.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //安装页面积单数
    private void samepriceup() {
        // Loads the pending install count; only code 1 updates the UI.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 复写此方法用于处理收到的消息并更新主线程的UI
                super.handleMessage(msg);
                if (msg.what == 1) {
                    try {
                        // Stored in Constants.awaitsum so that onResume can show it again. A value
                        // of 5 becomes "5个" and "5".
                        Constants.awaitsum = milkinstallsumEntit.getData().getAwait();//待安装数量
                        milkinstallSum.setText(Constants.awaitsum + "个");
                        milkmanagementSpolt.setText(Constants.awaitsum + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                /*** 失败信息 */
                if (msg.what == 2) {
                }
                /** 联网失败 */
                if (msg.what == 3) {
                }
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception is only logged; no message reaches the handler.
                    milkinstallsumEntit = new MilkinstallsumModel().milkinstallsumEntity(token);
                    if (null != milkinstallsumEntit) {
                        if (milkinstallsumEntit.getStatus() == 1) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                        if (milkinstallsumEntit.getStatus() == 0) {
                            //通知界面显示
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        //通知界面显示
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Pull-to-refresh reloads the selected tab's content and all counters. Both listeners finish
     * their gesture at once, without waiting for the requests.
     */
    private void refresh() {
        mainRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Tab 0 clears the list before requesting page "" and resets the counter. After
                // two load-mores the counter is 3; a refresh sets it back to 1, so the next
                // load-more asks for "2".
                if (temp == 0) {
                    dispostsenddataEntit.clear();
                    distributionnet("");
                    distributionpaging = 1;
                }
                // Tab 1 follows the same reset sequence, applied to the indistribution list and
                // counter.
                if (temp == 1) {
                    postsenddataEntitlist.clear();
                    indistributionnet("");
                    indistributionpaging = 1;
                }
                // Tab 2 has no paging; it only reloads the recovery figures.
                if (temp == 2) {
                    recovernet();
                }
                // The counters and the red dot are reloaded whichever tab is selected.
                samepriceup();
                sameprice();
                samepriceup1();
                reddot();
                refreshlayout.finishRefresh();
                // Re-enables load-more, so paging can continue after a refresh.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        mainRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Only tabs 0 and 1 page; on tab 2 the gesture just finishes.
                if (temp == 0) {
                    distributionpaging++;
                    distributionnet(distributionpaging + "");
                }
                if (temp == 1) {
                    indistributionpaging++;
                    indistributionnet(indistributionpaging + "");
                }
                refreshlayout.finishLoadmore();

            }
        });

    }


    /**
     * Menu rows open their screens, mian_back toggles the left menu, and the three tab buttons
     * switch content and set temp.
     */
    @OnClick({R.id.My_myclient, R.id.mian_back, R.id.mian_distribution, R.id.mian_indistion, R.id.mian_renem, R.id.My_information, R.id.My_set, R.id.My_subscription, R.id.My_box, R.id.My_Complaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.My_information:
                startActivity(new Intent(this, Personalinformention_Activity.class));
                break;
            case R.id.My_myclient:
                startActivity(new Intent(this, Myclient_Activity.class));
                break;
            case R.id.My_subscription:
                startActivity(new Intent(this, Continuedmanagment_Activity.class));

                break;
            case R.id.My_box:
                startActivity(new Intent(this, Milkmanagment_Activity.class));
                break;
            case R.id.My_Complaint:
                startActivity(new Intent(this, Myconmplaint_Activity.class));
                break;
            case R.id.My_set:
                startActivity(new Intent(this, Set_Activity.class));
                break;
            case R.id.mian_back:
                mainSlideMenu.toggleLeftSlide();
                break;
            case R.id.mian_distribution:
                // Highlights this tab, resets the other two, and shows only the wait-give list.
                distribution_down();
                indistribution_up();
                recover_up();
                mainWaitGiveRecyclerVie();
                // The list is cleared before the first page is requested, so the first page
                // replaces old data instead of being appended to it.
                dispostsenddataEntit.clear();
                distributionnet("");
                distributionpaging = 1;
                // The header layout is made focusable and given focus after the list is reloaded.
                mainLinearlayout.setFocusable(true);
                mainLinearlayout.setFocusableInTouchMode(true);
                mainLinearlayout.requestFocus();
                // temp is set last; refresh and load-more read it to pick what to reload.
                temp = 0;
                break;

            case R.id.mian_indistion:
                // The same sequence as the distribution tab, using the already-give list, its own
                // list and counter, and temp 1.
                indistribution_down();
                distribution_up();
                recover_up();
                mainAlreadyGiveRecyclerVie();
                postsenddataEntitlist.clear();
                indistributionnet("");
                indistributionpaging = 1;
                mainLinearlayout.setFocusable(true);
                mainLinearlayout.setFocusableInTouchMode(true);
                mainLinearlayout.requestFocus();
                temp = 1;

                break;
            // The recovery tab has no list to clear; it swaps in the statistics block and loads
            // the figures once.
            case R.id.mian_renem:
                recover_dowm();
                distribution_up();
                indistribution_up();
                mainRecoveryGiveRecyclerVie();//显示回收
                recovernet();
                temp = 2;
                break;
        }
    }


    /**
     * The six tab style methods come in pairs: the _up methods set the unselected grey (#666666)
     * icon, and the _down (and recover_dowm) methods set the selected teal (#5db6c4) icon and
     * text.
     */
    public void distribution_up() {
        mianDistributionIv.setImageResource(R.mipmap.mian_distribution_up);
        mianDistributionTv.setTextColor(Color.parseColor("#666666"));
    }

    public void distribution_down() {
        mianDistributionIv.setImageResource(R.mipmap.mian_distribution_down);
        mianDistributionTv.setTextColor(Color.parseColor("#5db6c4"));
    }

    public void indistribution_up() {
        mianInditionIv.setImageResource(R.mipmap.mian_indistribution_up);
        mianInditionTv.setTextColor(Color.parseColor("#666666"));
    }

    public void indistribution_down() {
        mianInditionIv.setImageResource(R.mipmap.mian_indistribution_down);
        mianInditionTv.setTextColor(Color.parseColor("#5db6c4"));
    }

    public void recover_up() {
        mianRenemIv.setImageResource(R.mipmap.mian_recovery_up);
        mianRenemTv.setTextColor(Color.parseColor("#666666"));
    }

    public void recover_dowm() {
        mianRenemIv.setImageResource(R.mipmap.mian_recovery_down);
        mianRenemTv.setTextColor(Color.parseColor("#5db6c4"));
    }

    /**
     * Each of these three methods leaves exactly one of the three content areas visible and sets
     * the other two to GONE, so they take no space.
     */
    public void mainWaitGiveRecyclerVie() {
        mainWaitGiveRecyclerView.setVisibility(View.VISIBLE);
        mainAlreadyGiveRecyclerView.setVisibility(View.GONE);
        mainAlreadyGiveLl.setVisibility(View.GONE);
    }

    public void mainAlreadyGiveRecyclerVie() {
        mainAlreadyGiveRecyclerView.setVisibility(View.VISIBLE);
        mainWaitGiveRecyclerView.setVisibility(View.GONE);
        mainAlreadyGiveLl.setVisibility(View.GONE);
    }

    public void mainRecoveryGiveRecyclerVie() {
        mainAlreadyGiveLl.setVisibility(View.VISIBLE);
        mainAlreadyGiveRecyclerView.setVisibility(View.GONE);
        mainWaitGiveRecyclerView.setVisibility(View.GONE);

    }

    /**
     * 待处理
     */
    public void case_manegemt(Context context, MyAPP mAPP, RecyclerView case_manegement_recycler_view, List<PostsenddataEntity.DataBean> dispostsenddataEntit) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            case_manegement_recycler_view.getAdapter().notifyDataSetChanged();
            return;
        }
        // Layout manager and animator are set once, when the adapter is first attached.
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        case_managementadapter = new Case_managementadapter(context, mAPP, dispostsenddataEntit);
        case_manegement_recycler_view.setAdapter(case_managementadapter);

    }

    /**
     * 已处理
     */
    public void Main_already_give(Context context, RecyclerView case_manegement_recycler_view, List<PostsenddataEntity.DataBean> postsenddataEntitlist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            case_manegement_recycler_view.getAdapter().notifyDataSetChanged();
            return;
        }
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        mainAlreadyGiveadapter = new Main_already_giveadapter(context, postsenddataEntitlist);
        case_manegement_recycler_view.setAdapter(mainAlreadyGiveadapter);

    }

    /*** 获取新版本信息 */
    private void getNewVersionInfo() {
        // Runs on a plain thread because the time lookup and the version request are blocking; all
        // dialog work is sent to the UI thread with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                String time = "";
                try {
                    // The time model is called twice when its first result is non-null; otherwise
                    // time stays "", and that value is sent with the version request.
                    if (null != new GettimeModel().getGettimeMode()) {
                        time = new GettimeModel().getGettimeMode();
                    }
                    String result = new Net().postversion(time);

                    JSONObject jsonObject = new JSONObject(result);
                    // The response is JSON: status 1 with a non-empty data object carrying
                    // version, apk_url and is_update. An empty data object does nothing.
                    if (jsonObject.getInt("status") == 1) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        if (jsonObject1.length() != 0) {
                            String version = jsonObject1.getString("version");
                            apk_url = jsonObject1.getString("apk_url");
                            int is_update = jsonObject1.getInt("is_update");
                            //获取当前版本号
                            vios = new TransformationtUtil().TransformationString(Utils.getVersionCode(MainActivity.this));
                            // The server version is converted to an int by TransformationtUtil and
                            // compared with the installed version code; only a strictly greater
                            // value leads to a prompt.
                            if (new TransformationtUtil().Transformationint(version) > Utils.getVersionCode(MainActivity.this)) {
                                //is_update 1 可以取消，2-强制
                                if (is_update != 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                            // Not cancelable, so touching outside or pressing back
                                            // does not close the prompt; is_update 2 handles back
                                            // itself through the key listener.
                                            builder.setCancelable(false);
                                            builder.setMessage("发现新版本，点击立即更新");
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Confirming leads to the permission check and then
                                                    // the download.
                                                    getnewapk();
                                                }
                                            });
                                            if (is_update == 1) {
                                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                });
                                            }

                                            if (is_update == 2) {
                                                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                                    @Override
                                                    public boolean onKey(DialogInterface dialog,
                                                                         int keyCode, KeyEvent event) {
                                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                            dialog.dismiss();
                                                            // For a forced update, back finishes this activity
                                                            // instead of leaving the old version in use.
                                                            finish();
                                                            return true;
                                                        }
                                                        return false;
                                                    }
                                                });
                                            }
                                            builder.create().show();
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // A status other than 1, and any exception below, schedule runnable on the
                        // handler field after 1500 ms and show no dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.postDelayed(runnable, 1500);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.postDelayed(runnable, 1500);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Posted by the version check's failure paths; its run method has no statements.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private void getnewapk() {

        // From API 23 storage access needs runtime permission. Request code 300 links this request
        // to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查权限
            int write = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int read = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Both write and read permissions must already be granted to start the download at
            // once.
            if (write != PackageManager.PERMISSION_GRANTED ||
                    read != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            } else {//获取权限成功，执行
                getNewVersionApk();
            }
        } else {//当前版本小于6.0直接执行
            getNewVersionApk();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The download starts only when both results are present and granted, in the order
        // requested; a denial only logs.
        if (requestCode == 300) {
            //拒绝权限时不下载
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                getNewVersionApk();
            }
            Log.i("apkupdate", "--------------requestCode == 300->" + requestCode + "," + permissions.length + "," + grantResults.length);
        } else {
            Log.i("apkupdate", "--------------requestCode != 300->" + requestCode + "," + permissions + "," + grantResults);
        }
    }

    private void getNewVersionApk() {
        // The APK is written under external storage, so an unmounted card stops the download
        // before any dialog is shown.
        String sdStatus = Environment.getExternalStorageState();
        // 检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "操作失败，SD卡不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);// 点击空白部分对话框不消失
        // 自定义一个View显示到对话框中
        View view = View.inflate(MainActivity.this, R.layout.version_update_dialog, null);
        // Views inside the custom dialog layout, captured here so the download callbacks can
        // update them.
        TextView tv_download_percent = (TextView) view.findViewById(R.id.tv_download_percent);// 下载百分比进度
        ProgressBar pb_download_new_apk = (ProgressBar) view.findViewById(R.id.pb_download_new_apk);// 下载的进度条

        builder.setView(view);
        dialog = builder.create();
        dialog.show();

        // Target path: urll + "/download/" + vios + ".apk". The same path is rebuilt in onSuccess
        // for the install intent.
        urll = Environment.getExternalStorageDirectory() + "/app";
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(apk_url, urll + "/download/" + vios + ".apk", new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                Toast.makeText(MainActivity.this, "下载完成，即将安装...", Toast.LENGTH_SHORT).show();
                dialog.dismiss(); // 隐藏对话框
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // File(urll, "download") and then vios + ".apk" produce the same path the download
                // was written to.
                File file = new File(urll, "download");
                File newFile = new File(file, vios + ".apk");

                // FileProvider7 sets the file and the APK MIME type on the ACTION_VIEW intent, so
                // the system package installer opens it.
                FileProvider7.setIntentDataAndType(MainActivity.this,
                        intent,
                        "application/vnd.android.package-archive",
                        newFile, true);
                startActivity(intent);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MainActivity.this, "糟糕，下载失败了", Toast.LENGTH_SHORT).show();
                dialog.dismiss(); // 隐藏对话框
            }

            // 下载进度的回调
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // 更新相应的UI
                pb_download_new_apk.setMax(100);
                int progress = 1;
                long i = 100 * current;
                try {
                    // When total is 0, the long division throws ArithmeticException; that is
                    // caught, a toast is shown, and progress keeps its initial value of 1.
                    progress = (int) (i / total);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "下载失败，请稍后再试", Toast.LENGTH_LONG).show();
                }
                pb_download_new_apk.setProgress(progress);
                tv_download_percent.setText(progress + "%");
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open left menu. Otherwise two presses within 2000 ms exit: a first
        // press at 10,000 ms shows the toast, a second at 11,500 ms exits, and one at 12,500 ms
        // would show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mainSlideMenu.isLeftSlideOpen()) {
                mainSlideMenu.closeLeftSlide();
                return true;
            } else {
                if (System.currentTimeMillis() - firstTime > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = System.currentTimeMillis();
                } else {
                    finish();
                    // finish is followed by System.exit(0), which ends the whole process, not only
                    // this activity.
                    System.exit(0);
                }
                return true;
            }
        }
        // Other keys, and back key events that are not ACTION_DOWN, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放应用保存的本页 Handler
        if (mAPP != null && mAPP.getHandler() == handler) {
            mAPP.setHandler(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Redisplays the counters stored in Constants, so values written while another screen
            // was in front appear without a new request.
            milkpaintSum.setText(Constants.waithandlesum + "个");
            milkpaintSpolt.setText(Constants.waithandlesum + "");
            milkinstallSum.setText(Constants.awaitsum + "个");
            milkmanagementSpolt.setText(Constants.awaitsum + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
