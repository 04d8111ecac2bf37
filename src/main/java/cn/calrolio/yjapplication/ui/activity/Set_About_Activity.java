/*
 * Shows a settings "about" screen whose layout id comes from onCreateResource, with a back arrow,
 * a title, and two rows. initView dereferences the bound fields, so binding must be done before it
 * is called. Taps on the arrow or its layout close the screen, set_about opens
 * Set_About_Agreement_Activity, and set_cache only shows a fixed toast.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseActivity;

public class Set_About_Activity extends BaseActivity {
    @Override
    public int onCreateResource() {
        return R.layout.activity_set_about;
    }

    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.set_about)
    LinearLayout setAbout;
    @BindView(R.id.set_cache)
    LinearLayout setCache;

    @Override
    protected void initView() {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("关于示例应用");

    }

    @OnClick({R.id.tile_image, R.id.tile_ll_image, R.id.set_about, R.id.set_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The arrow and its enclosing layout share one branch, so tapping either closes the
            // screen.
            case R.id.tile_image:
            case R.id.tile_ll_image:
                finish();
                break;
            case R.id.set_about:
                startActivity(new Intent(Set_About_Activity.this, Set_About_Agreement_Activity.class));
                break;
            // No version check happens here; the toast text is constant.
            case R.id.set_cache:
                Toast.makeText(Set_About_Activity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
