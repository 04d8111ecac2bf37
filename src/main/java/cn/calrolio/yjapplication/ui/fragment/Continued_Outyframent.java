/*
 * Loads pages of Renewsubscription_unsubscribeEntity.DataBean items through
 * Renewsubscription_unsubscribeModel into a pull-to-refresh, load-more list. initView picks up the
 * inherited search word and installs the listeners. lazyLoad and the listeners then call
 * samepriceup, which fetches on a new thread and hands the outcome to a Handler as case 1 (status
 * 1), case 2 (status 0) or case 3 (null reply or exception). Pages are appended to one list the
 * fragment owns, and case_manegemt builds the adapter once and later only notifies it. The views
 * bound in onCreateView are nulled in onDestroyView, and the handler checks for that before
 * updating the list.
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
import cn.calrolio.yjapplication.adapter.Continued_Outadaper;
import cn.calrolio.yjapplication.entity.Renewsubscription_unsubscribeEntity;
import cn.calrolio.yjapplication.model.Renewsubscription_unsubscribeModel;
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

public class Continued_Outyframent extends LazyLoadFragment {
    /**
     * Null after onDestroyView runs unbind; the handler tests this to see whether the view still
     * exists.
     */
    @BindView(R.id.Milkinstall_RecyclerView)
    RecyclerView MilkinstallRecyclerView;
    @BindView(R.id.milkinstall_refreshLayout)
    SmartRefreshLayout milkinstallRefreshLayout;
    /**
     * Created in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    /**
     * Built by the first successful page and only notified afterwards.
     */
    private Continued_Outadaper continuedOutadaper;
    /**
     * Replaced by every handler message; the case 3 message carries no object, so it becomes null.
     */
    private Renewsubscription_unsubscribeEntity renewsubscription_unsubscribeEntity = null;
    /**
     * One instance for the fragment's life: the adapter wraps it, so pages are appended and
     * refreshes clear it in place.
     */
    private List<Renewsubscription_unsubscribeEntity.DataBean> Renewsubscription_unsubscribeEntitylist = new ArrayList<Renewsubscription_unsubscribeEntity.DataBean>() {};
    /**
     * Pull-to-refresh resets this to 1 and each load-more adds one before its request.
     */
    private int paging = 1;
    /**
     * Set from word in initView and lazyLoad, emptied by pull-to-refresh, and reused by load-more.
     */
    private String search = "";

    public Continued_Outyframent() {
        // Required empty public constructor
    }

    @Override
    public void initView(Bundle savedInstanceStat) {
        // 初始化
        search = word;
        refresh();
    }

    @Override
    protected int setContentView() {
        // 设置界面id
        return R.layout.frament_milkinstall_wait;
    }

    @Override
    public void lazyLoad() {
        // 懒加载部分数据
        if(Renewsubscription_unsubscribeEntitylist.size()!=0){
            // Clearing keeps rows from an earlier lazy load from staying above the newly fetched
            // ones.
            Renewsubscription_unsubscribeEntitylist.clear();
        }
        search = word;
        // Sends an empty page string here and does not change the paging counter.
        samepriceup(  "", search);
    }

    /**
     * 刷新
     */
    private void refresh() {
        milkinstallRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts the list: rows cleared, page 1, empty search text.
                if(Renewsubscription_unsubscribeEntitylist.size()!=0){
                    Renewsubscription_unsubscribeEntitylist.clear();
                }
                paging = 1;
                search = "";
                samepriceup("" + paging, search);
                // The refresh animation ends as soon as the worker thread starts.
                refreshlayout.finishRefresh();
                // Lets load-more run again once the list has restarted.
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        milkinstallRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With paging at 3, this asks for page "4" with the current search text.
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
        // Dismissed in each of the handler's three branches.
        Utils.showprogress(getActivity());
        // The default constructor binds this Handler to the calling thread's looper, so results
        // are handled back on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                renewsubscription_unsubscribeEntity = (Renewsubscription_unsubscribeEntity) msg.obj;
                if (msg.what == 1) {
                    // Unlike the other branches, this one has no try, so an exception here is not
                    // caught in handleMessage.
                    Utils.dismissprogress();
                    // Once the view is destroyed the page is dropped, after the progress indicator
                    // has been dismissed.
                    if (MilkinstallRecyclerView == null) return;//视图已销毁
                    // An empty page shows a toast and still reaches case_manegemt.
                    if(renewsubscription_unsubscribeEntity.getData().size()!=0){
                        for (int i = 0; i < renewsubscription_unsubscribeEntity.getData().size(); i++) {
                            Renewsubscription_unsubscribeEntitylist.add(renewsubscription_unsubscribeEntity.getData().get(i));
                        }
                    }else{
                        Toast.makeText(getActivity(), "无退订数据", Toast.LENGTH_SHORT).show();
                    }



                    case_manegemt(getActivity(), MilkinstallRecyclerView, Renewsubscription_unsubscribeEntitylist);
                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // Only this exact server message leads to LoginActivity; other status-0
                        // replies show a failure toast.
                        if (renewsubscription_unsubscribeEntity.getMessage().equals("您没有登录")) {
                            Toast.makeText(getActivity(), "您的账号异地登录", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        } else {
                            Toast.makeText(getActivity(), "失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sent for a null entity and for any exception raised on the worker thread.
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
                    // Runs the request off the calling thread, with the static token from
                    // BaseappActivity.
                    Renewsubscription_unsubscribeEntity renewsubscription_unsubscribeEntity = new Renewsubscription_unsubscribeModel().renewsubscriptionUnsubscribeEntit(paging, BaseappActivity.token, search);
                    if (renewsubscription_unsubscribeEntity != null) {
                        // Statuses other than 1 and 0 produce no message at all.
                        if (renewsubscription_unsubscribeEntity.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = renewsubscription_unsubscribeEntity;
                            handler.sendMessage(message);
                        }
                        if (renewsubscription_unsubscribeEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = renewsubscription_unsubscribeEntity;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception is reported the same way as a null reply.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * 列表显示
     */
    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<Renewsubscription_unsubscribeEntity.DataBean> Renewsubscription_unsubscribeEntitylist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            // The adapter wraps this same list, so notifying shows the new rows without resetting
            // the scroll position.
            continuedOutadaper.notifyDataSetChanged();
            return;
        }
        // Runs on the first call only: vertical LinearLayoutManager, default animator, and an
        // adapter over the passed list.
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        continuedOutadaper = new Continued_Outadaper(context, Renewsubscription_unsubscribeEntitylist);
        case_manegement_recycler_view.setAdapter(continuedOutadaper);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView=super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills both @BindView fields from the view the base class inflated.
        unbinder= ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late responses then find MilkinstallRecyclerView null and skip the list update.
        unbinder.unbind();
    }

}
