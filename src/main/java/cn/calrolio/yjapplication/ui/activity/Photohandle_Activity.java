/*
 * Shows one image in a zoomable PhotoView, loaded by Glide from the URL string passed in the
 * "bitmap" intent extra, and closes the screen when the image is tapped.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.ui.base.BaseActivity;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

public class Photohandle_Activity extends BaseActivity {

    @Override
    public int onCreateResource() {
        return R.layout.activity_photohandle;
    }

    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.parent)
    FrameLayout parent;

    @Override
    protected void initView() {
        // Loading and the click listener sit in separate try blocks, so a failure while loading
        // still leaves tap-to-close working.
        try{
            img.enable();            //初始化组件
            String url = getIntent().getStringExtra("bitmap"); //获取图片
            // A null or empty extra loads nothing and only shows a toast.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(img);
            } else {
                Toast.makeText(this, "无图片", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            img.setOnClickListener(new View.OnClickListener() {  //点击时实现代码
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
