/*
 * Shows a static screen whose only behavior is closing itself when the back arrow or its
 * surrounding layout is tapped; initView sets the arrow icon and the title text, so the fields
 * must be bound first.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseActivity;

public class Set_About_Agreement_Activity extends BaseActivity {
    @Override
    public int onCreateResource() {
        return R.layout.activity_set_about_greement;
    }

    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;

    @Override
    protected void initView() {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("协议及声明");

    }

    @OnClick({R.id.tile_image, R.id.tile_ll_image})
    public void onViewClicked(View view) {
        // Both cases finish the activity; any other id falls through the switch untouched, since
        // there is no default branch.
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
        }
    }
}
