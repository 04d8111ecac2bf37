/*
 * Login screen. The button trims both fields and checks that neither is empty, then calls
 * LoginModel on a worker thread. The reply goes to a Handler as a message code. Status 0 shows the
 * server's message. Status 1 stores the name, user id, token and time_out in the "login"
 * SharedPreferences and opens MainActivity. A null reply shows a failure toast.
 */
package cn.calrolio.yjapplication.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calrolio.yjapplication.MainActivity;
import cn.calrolio.yjapplication.R;
import cn.calrolio.yjapplication.entity.LoginEntity;
import cn.calrolio.yjapplication.model.LoginModel;
import cn.calrolio.yjapplication.ui.base.BaseActivity;
import cn.calrolio.yjapplication.utils.Utils;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_anme_et)
    EditText loginAnmeEt;
    @BindView(R.id.login_p_et)
    EditText loginPEt;
    @BindView(R.id.button)
    TextView button;
    /**
     * Set from the text fields on each click and read later by the worker thread and the success
     * handler.
     */
    private String name;
    private String pa;
    //    解析数据模型类
    private LoginEntity loginEntity = null;


    @Override
    public int onCreateResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {


    }

    @OnClick(R.id.button)
    public void onViewClicked() {
                // Trimming first means input of only spaces fails validation as empty.
                name = loginAnmeEt.getText().toString().trim();
                pa = loginPEt.getText().toString().trim();
//                验证
                if (validate(name,pa)){
                    Login();
                }

    }

    /**
     * 本地储存
     */
    private void star() {
        sp = getSharedPreferences("login", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("name", name);
        editor.remove("pa"); //不保存密码
        editor.putString("token","YOUR_TOKEN");
        editor.commit();

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * 登陆
     */
    private void Login() {
        Utils.showprogress(this);
         final Handler handler = new Handler() {
            @Override

            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Status 0 means the server rejected the login; its own message text is shown.
                if (msg.what == 1) {

                    try {
                        Utils.dismissprogress();
                        showToast(LoginActivity.this,""+loginEntity.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
                        Utils.dismissprogress();
                        // Saves the session under the "login" preferences file before opening the
                        // main screen.
                        sp = getSharedPreferences("login", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("name", name);
                        // Deletes any stored password entry so only the name and session data
                        // remain.
                        editor.remove("pa"); //不保存密码
//                        登录成功后存储的用户id
                        editor.putInt("user_id",loginEntity.getData().getUser_id());
                        editor.putString("token",loginEntity.getData().getToken());
                        editor.putInt("time_out",loginEntity.getData().getTime_out());
                        // commit() writes synchronously, so the values are on disk before
                        // MainActivity starts.
                        editor.commit();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 3) {
                    try {
                        Utils.dismissprogress();
                        showToast(LoginActivity.this,"登陆失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        Thread th = new Thread(new Runnable() {


            @Override
            public void run() {
                try {


                    LoginModel loginModel = new LoginModel();
                    // A blocking network call with the trimmed credentials; its result is shared
                    // with the handler through the field.
                    loginEntity = loginModel.loginEntity(name, pa);
                    if (loginEntity != null) {
                        // Status 0 posts code 1 (show message) and status 1 posts code 2 (save and
                        // continue).
                        if (loginEntity.getStatus() == 0) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                            if (loginEntity != null && loginEntity.getStatus() == 1) {
                                Message message = handler.obtainMessage();
                                message.what = 2;
                                handler.sendMessage(message);
                            }
                        } else {
                            // A null result from the model posts code 3, the generic failure
                            // toast.
                            Message message = handler.obtainMessage();
                            message.what = 3;
                            handler.sendMessage(message);
                        }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
        th.start();


    }

    /**
     * Returns true only when both values are non-empty, and shows a toast for the first empty one
     * otherwise.
     */
    private boolean validate(String username, String password) {
        boolean valid = false;

        if (TextUtils.isEmpty(username)) {
            showToast(this,"用户名输入错误");
        } else if (TextUtils.isEmpty(password)) {
            showToast(this,"密码输入错误");
        } else {
            valid = true;
        }
        return valid;
    }
}
