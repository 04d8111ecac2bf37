/*
 * Loads pages of Renewsubscription_alreadyEntity.DataBean items through
 * Renewsubscription_alreadyModel and shows them in a pull-to-refresh, load-more list. lazyLoad and
 * the SmartRefreshLayout listeners all call samepriceup. It runs the model call on a new thread
 * and posts the result back through a Handler as case 1 for status 1, case 2 for status 0, and
 * case 3 for a null reply or an exception. Each successful page is appended to one list the
 * fragment owns, and case_manegemt either builds the adapter over that list or just notifies it.
 * ButterKnife binds the two views in onCreateView and clears them in onDestroyView, and the
 * handler checks for that cleared state before it touches the list view.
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
import cn.calrolio.yjapplication.adapter.Continued_Alreadyadaper;
import cn.calrolio.yjapplication.entity.Renewsubscription_alreadyEntity;
import cn.calrolio.yjapplication.model.Renewsubscription_alreadyModel;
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

/**
 * A simple {@link Fragment} subclass.
 * 已续订
 */
public class Continued_Alreadyframent extends LazyLoadFragment {


    /**
     * ButterKnife sets this in onCreateView and sets it back to null in onDestroyView, so null
     * here means the view is gone.
     */
    @BindView(R.id.Milkinstall_RecyclerView)
    RecyclerView MilkinstallRecyclerView;
    @BindView(R.id.milkinstall_refreshLayout)
    SmartRefreshLayout milkinstallRefreshLayout;
    /**
     * Kept from onCreateView because onDestroyView needs it to null the bound views.
     */
    Unbinder unbinder;
    /**
     * Stays null until the first successful page builds it in case_manegemt, and is reused after
     * that.
     */
    private Continued_Alreadyadaper continuedAlreadyadaper;
    /**
     * Overwritten by every handler message, including case 3, whose message carries no object and
     * so sets it to null.
     */
    private Renewsubscription_alreadyEntity renewsubscription_alreadyEntity = null;
    /**
     * The adapter wraps this same instance, so refreshes clear it in place instead of replacing
     * it, and each page is appended to it.
     */
    private List<Renewsubscription_alreadyEntity.DataBean> Renewsubscription_alreadyEntitylist = new ArrayList<Renewsubscription_alreadyEntity.DataBean>() {};
    /**
     * Pull-to-refresh resets this to 1 and load-more raises it before each request, so the first
     * load-more after a refresh asks for page 2.
     */
    private int paging = 1;
    /**
     * lazyLoad copies the inherited word into this and pull-to-refresh empties it; load-more sends
     * whatever it holds at the time.
     */
    private String search = "";

    public Continued_Alreadyframent() {
        // Required empty public constructor
    }

    @Override
    protected int setContentView() {
        // The unsubscribe fragment inflates the same layout, which holds both ids bound below.
        return R.layout.frament_milkinstall_wait;
    }

    @Override
    public void lazyLoad() {
        // Clearing first stops a repeated lazy load from stacking the fetched rows on top of old
        // ones.
        if(Renewsubscription_alreadyEntitylist.size()!=0){
            Renewsubscription_alreadyEntitylist.clear();
        }
        search = word;
        // Sends an empty page string rather than the paging counter, and leaves the counter
        // unchanged.
        samepriceup(  "", search);
    }

    @Override
    public void initView(Bundle savedInstanceStat) {

        /**
         * 刷新
         */
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        milkinstallRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh drops every loaded row and starts again at page 1 with no search
                // text.
                if(Renewsubscription_alreadyEntitylist.size()!=0){
                    Renewsubscription_alreadyEntitylist.clear();
                }
                paging = 1;
                search = "";
                samepriceup("" + paging, search);
                // The refresh header closes as soon as the worker thread starts, not when the
                // response arrives.
                refreshlayout.finishRefresh();
                // Turns load-more back on so the restarted list can page again.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        milkinstallRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter rises before the request, so with paging at 1 this asks for "2",
                // using the current search text.
                paging++;
                samepriceup("" + paging, search);
                refreshlayout.finishLoadmore();

            }
        });
    }

    /**
     * 网络请求
     *
     * @param paging
     * @param search
     */
    private void samepriceup(final String paging, final String search) {
        // Each of the three handler branches dismisses this.
        Utils.showprogress(getActivity());
        // The no-argument Handler binds to the looper of the thread that calls samepriceup, so
        // handleMessage runs on that thread rather than on the worker.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                renewsubscription_alreadyEntity = (Renewsubscription_alreadyEntity) msg.obj;
                if (msg.what == 1) {
                    try {
                        Utils.dismissprogress();
                        // If onDestroyView has already unbound the views, the page is dropped
                        // after the progress indicator is dismissed.
                        if (MilkinstallRecyclerView == null) return;//视图已销毁
                         // An empty page shows a toast but still goes on to case_manegemt, leaving
                         // the earlier rows in place.
                         if (renewsubscription_alreadyEntity.getData().size() != 0) {
                            for (int i = 0; i < renewsubscription_alreadyEntity.getData().size(); i++) {
                                // Items are added in response order after the rows already in the
                                // list.
                                Renewsubscription_alreadyEntitylist.add(renewsubscription_alreadyEntity.getData().get(i));
                            }
                        }else{
                             Toast.makeText(getActivity(), "无已续订数据", Toast.LENGTH_SHORT).show();
                         }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This call sits outside the try, so it still runs when adding the items
                    // throws.
                    case_manegemt(getActivity(), MilkinstallRecyclerView, Renewsubscription_alreadyEntitylist);
                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                         // A status-0 reply with the not-logged-in message opens LoginActivity;
                         // any other status-0 message only shows a failure toast.
                         if (renewsubscription_alreadyEntity.getMessage().equals("您没有登录")) {
                            Toast.makeText(getActivity(), "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                             Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
                         }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Case 3 covers both a null entity from the model and any exception thrown on the
                // worker thread.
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
                    // Blocking call on the worker thread; the token is read from the static field
                    // on BaseappActivity when the request is made.
                    Renewsubscription_alreadyEntity renewsubscription_alreadyEntity = new Renewsubscription_alreadyModel().renewsubscriptionalreadyEntity(paging, BaseappActivity.token, search);
                    if (renewsubscription_alreadyEntity != null) {
                        // Only statuses 1 and 0 are forwarded; any other status sends no message,
                        // so the handler never runs for it.
                        if (renewsubscription_alreadyEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = renewsubscription_alreadyEntity;
                            handler.sendMessage(message);
                        }
                        if (renewsubscription_alreadyEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = renewsubscription_alreadyEntity;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception anywhere in the request, including while reading the status, is
                    // reported the same way as a null reply.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }
    /**
     * 列表显示
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<Renewsubscription_alreadyEntity.DataBean> Renewsubscription_alreadyEntitylist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            // Notifying works because the adapter was built over this same list object, and the
            // list keeps its scroll position.
            continuedAlreadyadaper.notifyDataSetChanged();
            return;
        }
        // Runs on the first call only and sets a vertical linear layout, default item animations
        // and an adapter over the passed list.
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        continuedAlreadyadaper = new Continued_Alreadyadaper(context, Renewsubscription_alreadyEntitylist);
        case_manegement_recycler_view.setAdapter(continuedAlreadyadaper);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater, container, savedInstanceState);
        // Fills the two @BindView fields from the root view the base class returned.
        unbinder= ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, and the handler's null check drops any response
        // that arrives later.
        unbinder.unbind();
    }
}
