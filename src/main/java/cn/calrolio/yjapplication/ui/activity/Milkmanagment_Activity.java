/*
 * Shows the milk box management screen: it sets the title bar and routes taps on it and on two
 * menu entries. The back icon and its container both close the screen, while the install and
 * recovery entries each open their own activity.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseActivity;

public class Milkmanagment_Activity extends BaseActivity {


    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.milkmanagement_install)
    LinearLayout milkmanagementInstall;
    @BindView(R.id.milkmanagement_rec)
    LinearLayout milkmanagementRec;


    @Override
    public int onCreateResource() {
        // Layout resource for this screen; every @BindView id below must exist in it, or binding
        // throws on the missing view.
        return R.layout.activity_milkmanagemen;
    }

    @Override
    protected void initView() throws Exception {
        //标题
        tileImage.setImageResource(R.mipmap.ic_return);
        // Title text shown beside the return icon in the shared title bar.
        tileContentTv.setText("奶箱管理");
    }

    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.milkmanagement_install, R.id.milkmanagement_rec})
    public void onViewClicked(View view) {
        // Any other id does nothing; the two title ids both finish so a tap on either the icon or
        // the layout around it closes the screen.
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
            // The new activity is stacked on top while this one stays, so going back returns here.
            case R.id.milkmanagement_install:
                //开启安装页面
                startActivity(new Intent(Milkmanagment_Activity.this, Milkinstall_Activity.class));
                break;
            case R.id.milkmanagement_rec:
                //开启回收页面
                startActivity(new Intent(Milkmanagment_Activity.this, Milkrecovery_Activity.class));
                break;
        }
    }

}
