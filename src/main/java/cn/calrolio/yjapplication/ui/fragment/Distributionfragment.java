/*
 * Fragment that hands BaseFragment the list_fragment layout id and adds no view setup of its own.
 */
package cn.calrolio.yjapplication.ui.fragment;

import android.os.Bundle;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseFragment;

public class Distributionfragment extends BaseFragment{

    public Distributionfragment() {
        // Required empty public constructor
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.list_fragment ;
    }






    /**
     * Empty, so the saved-state bundle is never read.
     */
    @Override
    public void initView(Bundle savedInstanceStat) {
    }




}
