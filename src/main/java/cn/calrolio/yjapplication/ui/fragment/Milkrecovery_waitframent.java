/*
 * Shows a paged list from MilkdataModel, requested with "3", in a RecyclerView with
 * pull-to-refresh and load-more. lazyLoad and the refresh listener clear the accumulated rows and
 * request again, and load-more advances paging and requests that page. Each request runs on a
 * worker thread that posts a code to a Handler: 1 appends the page and updates the adapter, 2
 * shows a failure or opens LoginActivity, and 3 shows a failure. milkdataEntitylist is the single
 * growing list that case_manegemt hands to the adapter.
 */
package cn.calrolio.yjapplication.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Kilkrecovery_waitadaper;
import cn.calrolio.yjapplication.entity.MilkdataEntity;
import cn.calrolio.yjapplication.model.MilkdataModel;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.base.LazyLoadFragment;
import cn.calrolio.yjapplication.utils.Utils;
import cn.calrolio.yjapplication.widget.MyAPP;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Milkrecovery_waitframent extends LazyLoadFragment {

    @BindView(R.id.Milkinstall_RecyclerView)
    RecyclerView MilkinstallRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.milkinstall_refreshLayout)
    SmartRefreshLayout milkinstallRefreshLayout;
    private Kilkrecovery_waitadaper kilkrecoveryWaitadaper;

    /**
     * Overwritten with msg.obj on every handled message, so after a code 3 message it is null.
     */
    private MilkdataEntity milkdataEntity = null;
    /**
     * Grows by one page per successful response and is emptied only by lazyLoad and the refresh
     * listener.
     */
    private List<MilkdataEntity.DataBean> milkdataEntitylist = new ArrayList<>();
    /**
     * Copy of the login token taken in initView; every request from this fragment sends this copy
     * rather than rereading BaseappActivity.token.
     */
    public String tokenn = "";
    @Override
    protected int setContentView() {
        return R.layout.frament_milkinstall_wait;
    }

    @Override
    protected void lazyLoad() {
        if (milkdataEntitylist.size() != 0) {
            milkdataEntitylist.clear();
        }
        paging = 1;//重新从第一页加载
        //当fragment可见时才进行懒加载
        samepriceup("");
    }

    @Override
    public void initView(Bundle savedInstanceStat) {
        try {
            tokenn = BaseappActivity.token;
            // If getActivity() fails here, the exception is printed and mAPP stays null, and
            // adapters are then built with null.
            mAPP = (MyAPP) getActivity().getApplication();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();


    }
    /**
     * Last page requested by load-more. lazyLoad and refresh reset it to 1, so the first load-more
     * after either asks for "2".
     */
    private int paging = 1;


    /**
     * The paging parameter shadows the field, and the worker forwards the parameter unchanged.
     * lazyLoad and refresh therefore send an empty string, while load-more sends the page number
     * as text.
     */
    private void samepriceup(final String paging) {
        // Every message code dismisses this progress, and the worker sends 3 on any exception. The
        // progress stays up only when the status is neither 0 nor 1.
        Utils.showprogress(getActivity());
        // Bound to the looper of the thread calling samepriceup, so the UI work below runs on that
        // thread.
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                milkdataEntity = (MilkdataEntity) msg.obj;
                if (msg.what == 1) {

                    Utils.dismissprogress();
                    // onDestroyView unbinds, which nulls the bound views, so a response arriving
                    // later is dropped here after the progress has already been dismissed.
                    if (MilkinstallRecyclerView == null) return;//视图已销毁
                    // A non-empty page is appended after the rows already held. An empty page only
                    // shows a toast, but the adapter is still set up or notified below.
                    if (milkdataEntity.getData().size() !=  0) {
                        for (int i = 0; i < milkdataEntity.getData().size(); i++) {
                            milkdataEntitylist.add(milkdataEntity.getData().get(i));
                        }
                    }else {
                        Toast.makeText(getActivity() , "无待回收数据" , Toast.LENGTH_SHORT).show();
                    }
                    // Runs on every success, including an empty first page, so the RecyclerView
                    // gets its adapter even with no rows.
                    case_manegemt(getActivity() ,mAPP, MilkinstallRecyclerView,milkdataEntitylist);

                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();

                        // When the failure message equals "您没有登录", the toast reports a login from
                        // elsewhere and LoginActivity is started. Any other failure message gets a
                        // generic toast.
                        if (milkdataEntity.getMessage().equals("您没有登录")) {
                            Toast.makeText(getActivity(), "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));

                        } else {
                            Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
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
                    // This local shadows the field; the field is only set later, in handleMessage
                    // on the handler's thread.
                    MilkdataEntity milkdataEntity = new MilkdataModel().milkdataEntit("3", paging, tokenn);
                    if (milkdataEntity != null) {
                        // Only statuses 1 and 0 send a message; any other status sends nothing and
                        // leaves the progress showing.
                        if (milkdataEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = milkdataEntity;
                            handler.sendMessage(message);
                        }
                        if (milkdataEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = milkdataEntity;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a failed request, still sends code 3 so the
                    // progress is dismissed and a failure is shown.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }
    private void refresh() {
        milkinstallRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Rows are cleared before the request starts, so the old rows disappear at the
                // next notify.
                if (milkdataEntitylist.size() != 0) {
                    milkdataEntitylist.clear();
                }
                samepriceup("");
                // Resetting after the call does not change the request already started; it only
                // makes the next load-more ask for "2".
                paging = 1;
                // Runs at once rather than waiting for the response.
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false); // 是否禁止了加载更多
            }
        });

        milkinstallRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // paging is incremented before the call, e.g. 1 becomes 2 and "2" is sent;
                // finishLoadmore below also runs before the response arrives.
                paging++;
                samepriceup(paging + "");
                refreshlayout.finishLoadmore();
            }
        });

    }

    /**
     * Builds the list UI on the first call and only notifies on later calls. It decides by asking
     * the RecyclerView for its adapter, so a recreated view, whose RecyclerView has none, gets a
     * new adapter over the given list.
     */
    public void case_manegemt(Context context, MyAPP mAPP,RecyclerView case_manegement_recycler_view, List<MilkdataEntity.DataBean> milkdataEntitylist) {

        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            // Relies on kilkrecoveryWaitadaper being the adapter attached to this RecyclerView,
            // which holds because this method is what attaches it.
            kilkrecoveryWaitadaper.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        kilkrecoveryWaitadaper = new Kilkrecovery_waitadaper(context, mAPP,  milkdataEntitylist);
        case_manegement_recycler_view.setAdapter(kilkrecoveryWaitadaper);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class; unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which the success branch checks before touching
        // the RecyclerView.
        unbinder.unbind();
    }
    /**
     * Application object taken in initView and passed into each new adapter.
     */
    private MyAPP mAPP  = null;
}
