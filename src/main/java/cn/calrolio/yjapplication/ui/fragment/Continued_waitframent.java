/*
 * Shows a paged list of renewal-waiting entries in a RecyclerView inside a pull-to-refresh layout.
 * lazyLoad, the refresh listener and the load-more listener all go through samepriceup.
 * samepriceup fetches one page on a worker thread and posts the outcome to a Handler. The Handler
 * appends rows to the shared list renewsubscriptionWaitEntitylist, then case_manegemt either
 * builds the adapter over that same list or notifies it. The paging and search fields carry state
 * between calls, so load-more reuses whatever search the last lazyLoad or refresh set.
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
import cn.calrolio.yjapplication.adapter.Continued_waitadaper;
import cn.calrolio.yjapplication.entity.Renewsubscription_waitEntity;
import cn.calrolio.yjapplication.model.Renewsubscription_waitModel;
import cn.calrolio.yjapplication.ui.activity.LoginActivity;
import cn.calrolio.yjapplication.ui.base.BaseappActivity;
import cn.calrolio.yjapplication.ui.base.LazyLoadFragment;
import cn.calrolio.yjapplication.utils.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class Continued_waitframent extends LazyLoadFragment {
    @BindView(R.id.Milkinstall_RecyclerView)
    RecyclerView MilkinstallRecyclerView;
    @BindView(R.id.milkinstall_refreshLayout)
    SmartRefreshLayout milkinstallRefreshLayout;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which sets both view
     * fields to null.
     */
    Unbinder unbinder;

    private Continued_waitadaper continuedWaitadaper;
    /**
     * Last response taken from a Handler message; it becomes null after a code 3 message, since
     * those carry no object.
     */
    private Renewsubscription_waitEntity renewsubscriptionWaitEntity = null;
    /**
     * Rows from every page loaded since the last clear; the adapter wraps this same list object,
     * so adding here and then notifying is what shows new rows.
     */
    private List<Renewsubscription_waitEntity.DataBean> renewsubscriptionWaitEntitylist = new ArrayList<Renewsubscription_waitEntity.DataBean>() {
    };
    /**
     * Page counter for load-more: set to 1 by a pull refresh, then 2, 3 and so on with each
     * load-more.
     */
    private int paging = 1;
    /**
     * Search text reused by load-more; lazyLoad sets it from word and a pull refresh resets it to
     * empty.
     */
    private String search = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls MilkinstallRecyclerView, which the Handler checks so a response arriving
        // after the view is gone leaves the list alone.
        unbinder.unbind();

    }
    @Override
    protected int setContentView() {

        return R.layout.frament_milkinstall_wait;
    }

    @Override
    public void lazyLoad() {
        // Clears earlier rows so the fetched page is not appended after stale data.
        if (renewsubscriptionWaitEntitylist.size()!=0){
            renewsubscriptionWaitEntitylist.clear();
        }
        search = word;
        // The page argument here is an empty string, not the paging counter.
        samepriceup("",search);



    }

    @Override
    public void initView(Bundle savedInstanceStat) {


        // Listeners are attached here, after the views have been bound in onCreateView.
        refresh();
    }

    private void refresh() {      //下拉刷新，上拉加载
        // A pull refresh restarts from page 1 with no search filter, dropping any search that
        // lazyLoad applied.
        milkinstallRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (renewsubscriptionWaitEntitylist.size()!=0){
                    renewsubscriptionWaitEntitylist.clear();
                }
                paging=1;
                search = "";
                samepriceup(paging+"",search);
                // The refresh indicator closes at once, before the worker thread replies; the
                // progress shown by samepriceup covers the wait.
                refreshlayout.finishRefresh();
                // Clears any finished state on load-more so paging can continue after a refresh.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        milkinstallRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves first, so with paging at 1 the first load-more asks for "2".
                paging++;
                samepriceup(paging+"",search);
                // The footer closes immediately; rows arrive later through the Handler and go to
                // the end of the list.
                refreshlayout.finishLoadmore();
            }
        });

    }

    /**
     * Fetches one page and routes the outcome by message code: 1 for server status 1, 2 for status
     * 0, 3 for a null result or an exception. Progress is shown here and each of the three Handler
     * branches dismisses it.
     */
    private void samepriceup(String paging,String search) {
        Utils.showprogress(getActivity());
        // Created on the thread that calls samepriceup, so handleMessage runs there and not on the
        // worker thread.
        final Handler handler = new Handler() {
            @Override

            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Assigned before the code is checked; for code 3 msg.obj is null, so the field
                // becomes null.
                renewsubscriptionWaitEntity = (Renewsubscription_waitEntity) msg.obj;
                if (msg.what == 1) {
                    // Dismissed before the destroyed-view return so the progress does not stay up
                    // when that return is taken.
                    Utils.dismissprogress();
                    if (MilkinstallRecyclerView == null) return;//视图已销毁
                    if (renewsubscriptionWaitEntity.getData().size()!=0){
                        for (int i = 0; i < renewsubscriptionWaitEntity.getData().size(); i++) {
                            renewsubscriptionWaitEntitylist.add(renewsubscriptionWaitEntity.getData().get(i));

                        }
                    }else{
                        // An empty page still reaches case_manegemt below, so the list view gets
                        // an adapter even with no rows.
                        Toast.makeText(getActivity(), "无待续订数据", Toast.LENGTH_SHORT).show();
                    }
                    case_manegemt(getActivity(), MilkinstallRecyclerView, renewsubscriptionWaitEntitylist);

                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // On the not-logged-in message the user is told the account logged in
                        // elsewhere and is sent to LoginActivity; a null message throws and the
                        // catch only logs it.
                        if (renewsubscriptionWaitEntity.getMessage().equals("您没有登录")){
                            Toast.makeText(getActivity(), "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(),LoginActivity.class));
                        }else{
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
                    // The local variable shadows the field, so this thread touches no shared
                    // state. Status 1 posts code 1 and status 0 posts code 2; any other status
                    // posts nothing.
                    Renewsubscription_waitEntity renewsubscriptionWaitEntity  = new Renewsubscription_waitModel().renewsubscriptionWaitEntity(paging, BaseappActivity.token,search);
                    if (renewsubscriptionWaitEntity != null) {
                        if (renewsubscriptionWaitEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = renewsubscriptionWaitEntity;
                            handler.sendMessage(message);
                        }
                        if (renewsubscriptionWaitEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = renewsubscriptionWaitEntity;
                            handler.sendMessage(message);
                        }
                    } else {

                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the request is reported to the Handler the same way as a
                    // null result.
                    handler.sendEmptyMessage(3);

                }
            }
        }).start();

    }

    /**
     * Builds the adapter over the given list only when the view has none. Later calls only notify
     * continuedWaitadaper, so the list passed must be the same object the Handler appends to.
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<Renewsubscription_waitEntity.DataBean> renewsubscriptionWaitEntitylist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            continuedWaitadaper.notifyDataSetChanged();
            return;
        }
        // First call only: a vertical linear layout with default item animations.
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        continuedWaitadaper = new Continued_waitadaper(context, renewsubscriptionWaitEntitylist);
        case_manegement_recycler_view.setAdapter(continuedWaitadaper);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the @BindView fields to the view returned by the base class, so both ids must
        // exist in the layout from setContentView.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

}
