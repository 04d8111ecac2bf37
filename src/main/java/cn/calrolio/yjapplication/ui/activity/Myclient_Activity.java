/*
 * Shows a paged, searchable list of clients in a RecyclerView with pull-to-refresh and load-more.
 * Every fetch goes through personalinformation, which runs the model call on a worker thread and
 * posts the result to a Handler on the calling thread, where status values become message codes 1,
 * 2 or 3. Rows collect in MyclientEntitlist: refresh and search empty it first, while load-more
 * appends to it. case_manegemt builds the adapter once over that same list and afterwards only
 * notifies it.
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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Myclientadaper;
import cn.calrolio.yjapplication.entity.MyclientEntity;
import cn.calrolio.yjapplication.model.MyclientModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Constants;
import cn.calrolio.yjapplication.utils.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Myclient_Activity extends BaseActivity {
    @BindView(R.id.myclient_back)
    LinearLayout myclientBack;
    @BindView(R.id.myclients)
    LinearLayout myclients;
    @BindView(R.id.myclient_et)
    EditText myclientEt;
    @BindView(R.id.myclient_RecyclerView)
    RecyclerView myclientRecyclerView;
    @BindView(R.id.myclient_refreshLayout)
    SmartRefreshLayout myclientRefreshLayout;

    private Myclientadaper myclientadaper;
    /**
     * Last response the Handler received; it is reassigned from msg.obj on every message, so it is
     * null after a code 3 message.
     */
    private MyclientEntity MyclientEntit = null;
    //下一页
    private int paging = 1;
    /**
     * Filter text sent with every fetch; the search button sets it from the input box and
     * pull-to-refresh empties it, so load-more keeps the current filter.
     */
    private String search = "";

    /**
     * The adapter holds this same list reference, so rows appended here appear after
     * notifyDataSetChanged.
     */
    private List<MyclientEntity.DataBean> MyclientEntitlist = new ArrayList<>();

    @Override
    public int onCreateResource() {
        return R.layout.myclientactivity;
    }

    @Override
    protected void
    initView() throws Exception {
        refresh();
        if (MyclientEntitlist.size() != 0) {
            MyclientEntitlist.clear();
        }
        // The first load asks for page 1, since paging starts at 1, with an empty filter.
        personalinformation(paging + "", search);
    }

    /**
     * The String paging parameter shadows the int field, so the worker thread sends exactly the
     * text given, including the empty string passed by refresh and search.
     */
    private void personalinformation(String paging, final String search) {
        Utils.showprogress(this);
        // new Handler() binds to the calling thread's Looper, so handleMessage runs there and can
        // touch views the worker thread must not.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                MyclientEntit = (MyclientEntity) msg.obj;
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        // An empty page leaves the list unchanged and only shows a toast;
                        // case_manegemt still runs, so the first load builds the adapter either
                        // way.
                        if (MyclientEntit.getData().size() != 0) {
                            for (int i = 0; i < MyclientEntit.getData().size(); i++) {
                                MyclientEntitlist.add(MyclientEntit.getData().get(i));
                            }
                        } else {
                            showToast(Myclient_Activity.this, "无更多数据");
                        }
                        case_manegemt(Myclient_Activity.this, myclientRecyclerView, MyclientEntitlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    Utils.dismissprogress();
                    try {
                        // Status 0 with this exact message opens LoginActivity; any other status-0
                        // message only shows a generic failure toast.
                        if (MyclientEntit.getMessage().equals("您没有登录")) {
                            startActivity(new Intent(Myclient_Activity.this, LoginActivity.class));
                            showToast(Myclient_Activity.this, "您的账号异地登录");
                        } else {
                            Toast.makeText(Myclient_Activity.this, "失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Code 3 carries no object and covers both a null model result and any exception
                // on the worker thread.
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(Myclient_Activity.this, "获取客户失败");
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
                    MyclientEntity MyclientEntit = new MyclientModel().myclientEntit(paging, token, search);
                    if (MyclientEntit != null) {
                        // Only status 1 and status 0 produce a message: 1 maps to code 1 and 0
                        // maps to code 2.
                        if (MyclientEntit.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = MyclientEntit;
                            handler.sendMessage(message);
                        }
                        if (MyclientEntit.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = MyclientEntit;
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

    private void refresh() {
        myclientRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (MyclientEntitlist.size() != 0) {
                    MyclientEntitlist.clear();
                }
                search = "";
                // Reloads with an empty paging string and the cleared filter; paging goes back to
                // 1 so the next load-more requests page 2.
                personalinformation("", search);
                myclientEt.setText("");
                paging = 1;
                // Both indicators finish at once, not when the worker's result arrives;
                // setLoadmoreFinished(false) re-enables load-more after a refresh.
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        myclientRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments before the fetch, so from paging 1 this requests "2"; the results are
                // appended, not swapped in.
                paging++;
                personalinformation(paging + "", search);
                refreshlayout.finishLoadmore();

            }
        });
    }

    /**
     * Runs after every successful page. The first call sets the layout manager, animator, adapter
     * and click listener, and later calls return after notifying. The adapter gets this list
     * reference, so it must be the list that later pages append to.
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<MyclientEntity.DataBean> MyclientEntitlist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            case_manegement_recycler_view.getAdapter().notifyDataSetChanged();
            return;
        }
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);//这里用线性显示 类似于listview
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        myclientadaper = new Myclientadaper(context, MyclientEntitlist);
        case_manegement_recycler_view.setAdapter(myclientadaper);
        myclientadaper.setOnItemClickListener(new Myclientadaper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Passes the clicked row's address id, as a String, to the details screen
                    // through the static Constants.detailid.
                    Constants.detailid = MyclientEntitlist.get(position).getAddressid()+"";
                    startActivity(new Intent(Myclient_Activity.this, Customerdetails_Activity.class));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked; until this runs, those view
        // fields are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.myclient_back, R.id.myclients})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myclient_back:
                finish();
                break;
            // Empties the list, takes the trimmed text as the new filter and fetches with an empty
            // paging string, then resets paging to 1 so load-more continues from page 2.
            case R.id.myclients:
                if (MyclientEntitlist.size() != 0) {
                    MyclientEntitlist.clear();
                }
                search = myclientEt.getText().toString().trim();
                personalinformation("", search);
                paging = 1;
                break;
        }
    }
}
