/*
 * Shows the signed-in user's name, phone and head image. initView sets the title and calls
 * personalinformation. That method shows a progress dialog, requests the profile with token on a
 * worker thread and posts a result code to a Handler created on the main thread. Code 1 fills the
 * views and loads the image with Glide. Code 2 opens LoginActivity or shows a failure toast
 * depending on the server message, and code 3 (null result or exception) shows a failure toast.
 * gitpic downloads a bitmap on its own thread and sets it through a similar handler.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.PersonalinformationEntity;
import cn.calrolio.yjapplication.model.PersonalinformationModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Utils;
import cn.calrolio.yjapplication.utils.ZQImageViewRoundOval;
import cn.calrolio.yjapplication.widget.GetHttpBitmap;

import com.bumptech.glide.Glide;

public class Personalinformention_Activity extends BaseActivity {
    @BindView(R.id.tile_image)
    ImageView tileImage;
    @BindView(R.id.tile_ll_image)
    LinearLayout tileLlImage;
    @BindView(R.id.tile_content_tv)
    TextView tileContentTv;
    @BindView(R.id.personalinformation_iv)
    ZQImageViewRoundOval personalinformationIv;
    @BindView(R.id.personalinformation_name)
    TextView personalinformationName;
    @BindView(R.id.personalinformation_phone)
    TextView personalinformationPhone;
    public String personaname = "", personphone = "";
    /**
     * Written by the worker thread and read by the handler only after a message is posted.
     */
    private PersonalinformationEntity PersonalinformationEntit = null;
    /**
     * Shared between gitpic's download thread and its handler; the handler reads it only after a
     * non-null download.
     */
    private Bitmap bitmap = null;

    @Override
    public int onCreateResource() {
        return R.layout.activity_personalinformation;
    }

    @Override
    protected void initView() throws Exception {
        tileImage.setImageResource(R.mipmap.ic_return);
        tileContentTv.setText("个人信息");
        personalinformation();
    }

    /**
     * Status 1 becomes message 1, status 0 becomes 2, and a null result or exception becomes 3;
     * any other status posts nothing and leaves the progress dialog shown.
     */
    private void personalinformation() {
        Utils.showprogress(this);
        @SuppressLint("HandlerLeak")
        final Handler handler = new Handler() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    Utils.dismissprogress();
                    try {
                        // A null name or phone leaves that view's existing text; the "" + turns
                        // the value into a String.
                        if (PersonalinformationEntit.getData().getRealname() != null) {
                            personalinformationName.setText("" + PersonalinformationEntit.getData()
                                    .getRealname());
                        }
                        if (PersonalinformationEntit.getData().getPhone() != null) {
                            personalinformationPhone.setText(""
                                    + PersonalinformationEntit.getData().getPhone());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // A separate try keeps an image failure from affecting the text and vice
                        // versa. thumbnail(0.1f) shows a copy at a tenth of the size while the
                        // full image loads.
                        Glide.with(Personalinformention_Activity.this).load(PersonalinformationEntit.getData().getHeadimg())
                                .thumbnail(0.1f).into(personalinformationIv);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // Only this exact server message opens the login screen, and any other
                        // message gets the generic toast. A null message throws after the dialog
                        // is dismissed and is only printed.
                        if (PersonalinformationEntit.getMessage().equals("您没有登录")) {
                            startActivity(new Intent(Personalinformention_Activity.this,
                                    LoginActivity.class));
                            showToast(Personalinformention_Activity.this, "您的账号异地登录");
                        } else {
                            Toast.makeText(Personalinformention_Activity.this, "失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(Personalinformention_Activity.this, "失败");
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
                    PersonalinformationEntit = new PersonalinformationModel()
                            .personalinformationEntity(token);
                    if (PersonalinformationEntit != null) {
                        if (PersonalinformationEntit.getStatus() == 1) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        if (PersonalinformationEntit.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * If the download returns null or throws, no message is sent and the view keeps its current
     * image.
     */
    private void gitpic(final String url) {
        @SuppressLint("HandlerLeak")
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    personalinformationIv.setImageBitmap(bitmap);
                }
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bitmap = new GetHttpBitmap().getHttpBitmap(url);
                    if (bitmap != null) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The back icon and its container both close the page.
     */
    @OnClick({R.id.tile_image, R.id.tile_ll_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tile_image:
                finish();
                break;
            case R.id.tile_ll_image:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
