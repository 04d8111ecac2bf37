/*
 * Sets up a RecyclerView to list one delivery's goods: a vertical LinearLayoutManager, the default
 * item animator, and a distributongragment_milk_itemdapter built from the given GoodsBean list.
 */
package cn.calrolio.yjapplication.model;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.calrolio.yjapplication.adapter.distributongragment_milk_itemdapter;
import cn.calrolio.yjapplication.entity.PostsenddataEntity;

import java.util.List;

/**
 * 配送单的奶品列表
 */
public class distributonfragment_milk_itemModel {

    public void case_manegemt(Context context, RecyclerView case_manegement_recycler_view, List<PostsenddataEntity.DataBean.GoodsBean> goodsBeanList) {
        LinearLayoutManager headlayoutManager = new LinearLayoutManager(context);
        case_manegement_recycler_view.setLayoutManager(headlayoutManager);
        case_manegement_recycler_view.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is created on every call, replacing any earlier one along with its list.
        case_manegement_recycler_view.setAdapter(new distributongragment_milk_itemdapter(context, goodsBeanList));
    }
}
