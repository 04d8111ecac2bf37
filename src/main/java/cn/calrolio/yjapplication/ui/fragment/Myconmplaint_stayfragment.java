/*
 * Shows a paged list of complaint records in a pull-to-refresh RecyclerView, fetched through
 * MyconmplaintModel with query type "1". lazyLoad, the refresh listener and the load-more listener
 * call sameprice, which runs the request on a worker thread and reports a result code to a Handler
 * on the calling thread. On success that Handler appends the page to the shared
 * myconmplaintEntilist and passes it to case_manegemt, which creates the adapter once and then
 * only notifies it. Views are bound in initView from getView(), so the layout must exist before
 * initView runs.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.adapter.Mconmpaint_stayadaper;
import cn.calrolio.yjapplication.entity.MyconmplaintEntity;
import cn.calrolio.yjapplication.model.MyconmplaintModel;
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

public class Myconmplaint_stayfragment extends LazyLoadFragment {
    @BindView(R.id.myconmplaint_RecyclerView)
    RecyclerView myconmplaintRecyclerView;
    @BindView(R.id.myconmpaint_stay_refreshLayout)
    SmartRefreshLayout myconmpaintStayRefreshLayout;
    /**
     * Last response handled; a code-3 message sets it to null because it carries no object.
     */
    private MyconmplaintEntity myconmplaintEntit = null;
    /**
     * Accumulated rows of all loaded pages; the adapter holds this same list, so changes here
     * appear after notifyDataSetChanged.
     */
    private List<MyconmplaintEntity.DataBean> myconmplaintEntilist = new ArrayList<MyconmplaintEntity.DataBean>(){};

    private Mconmpaint_stayadaper mconmpaint_stayadaper;

    /**
     * Refresh sets it to 1 and each load-more adds 1 before requesting, so two load-mores after a
     * refresh request "2" then "3".
     */
    private int paging=  1;

    private MyAPP mAPP = null;

    @Override
    public void initView(Bundle savedInstanceStat) {
        // Binding uses getView(), which must already return the inflated root here; the returned
        // Unbinder is not stored.
        ButterKnife.bind(this, getView());//绑定控件
        try {
            mAPP = (MyAPP) getActivity().getApplication();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Outside the try, so a missing refresh layout throws here instead of being printed and
        // ignored.
        refresh();
    }

    @Override
    protected int setContentView() {
        return  R.layout.myconmplaint_stay;
    }

    @Override
    protected void lazyLoad() {
        // Empties the list before the first load so a repeated lazyLoad does not duplicate rows;
        // the request then goes out with an empty string as its page argument.
        if (myconmplaintEntilist.size()!=0){
            myconmplaintEntilist.clear();
        }
        sameprice("");
    }



    private void refresh(){
        myconmpaintStayRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                // Clearing and resetting before the request makes the new first page replace the
                // old rows.
                if (myconmplaintEntilist.size()!=0){
                    myconmplaintEntilist.clear();
                }
                paging = 1;

                sameprice(paging+"");

                // Runs right after the request starts, so the header closes before the data
                // arrives; setLoadmoreFinished(false) re-enables load-more.
                refreshlayout.finishRefresh();
                refreshlayout.setLoadmoreFinished(false);
            }
        });
        myconmpaintStayRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Increment happens before the request, so the counter already names the page
                // being asked for.
                paging++;


                sameprice(paging+"");

                // Closed at once, independent of whether the page loads or fails.
                refreshlayout.finishLoadmore();

            }
        });
    };



    /**
     * The string argument is what reaches the model, because inside the Runnable it shadows the
     * int field; the progress indicator shown here is dismissed by each handled message code.
     */
    private void  sameprice(String paging){
        Utils.showprogress(getActivity());
        //创建handler实例
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Set before checking the code; for code 3 msg.obj is null and is never read in
                // that branch.
                myconmplaintEntit = (MyconmplaintEntity) msg.obj;
                //消息为1代表成功
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {

                        // An empty page only shows a "no more data" toast; a non-empty page is
                        // appended row by row in the order received.
                        if (myconmplaintEntit.getData().size()!=0){
                            for (int i =0;i<myconmplaintEntit.getData().size();i++){
                                myconmplaintEntilist.add(myconmplaintEntit.getData().get(i));
                            }
                            // Reached only after new rows are added; the first call creates the
                            // adapter and later calls notify it.
                            case_manegemt(getActivity(), mAPP, myconmplaintRecyclerView, myconmplaintEntilist);

                        }else {
                            Toast.makeText(getActivity(),"无更多数据",Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();

                        // Status 0 with the "not logged in" message shows a toast that the account
                        // logged in elsewhere and opens LoginActivity; other status-0 messages
                        // show a failure toast, and a null message throws and is caught.
                        if (myconmplaintEntit.getMessage().equals("您没有登录")){
                            Toast.makeText(getActivity(),"您的账号异地登录",Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }else {
                            Toast.makeText(getActivity(),"失败",Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Code 3 means a null result or an exception during the request.
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        Toast.makeText(getActivity(),"失败",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        // The request runs on this worker thread; results reach the UI only through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The third argument "1" is the only difference from the request in
                    // Myconmplaint_isfragment, which passes "2".
                    MyconmplaintEntity myconmplaintEntit = new MyconmplaintModel().myconmplaintEntity(paging, BaseappActivity.token,"1");

                    if (myconmplaintEntit != null) {


                        // Only status 1 (code 1) and status 0 (code 2) post a message.
                        if (myconmplaintEntit.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = myconmplaintEntit;
                            handler.sendMessage(message);
                        }

                        if (myconmplaintEntit.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            message.obj = myconmplaintEntit;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Reuses code 3, so an exception also dismisses the progress indicator and
                    // shows the failure toast.
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Returns early once the RecyclerView has an adapter, relying on mconmpaint_stayadaper having
     * been set by an earlier call; otherwise it sets a vertical LinearLayoutManager, the default
     * animator and a new adapter over the given list.
     */
    public void case_manegemt(Context context, MyAPP mAPP, RecyclerView case_manegement_recycler_view, List<MyconmplaintEntity.DataBean> myconmplaintEntilist) {
        //已有适配器时只刷新, 不回到顶部
        if (case_manegement_recycler_view.getAdapter() != null) {
            mconmpaint_stayadaper.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        mconmpaint_stayadaper = new Mconmpaint_stayadaper(context, mAPP, myconmplaintEntilist);
        case_manegement_recycler_view.setAdapter(mconmpaint_stayadaper);

    }
}
