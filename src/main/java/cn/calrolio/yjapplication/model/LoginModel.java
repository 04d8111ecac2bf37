/*
 * Logs in with a name and password: a server timestamp, the name and the password are posted
 * through Net, and the reply is parsed into a LoginEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.LoginEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 登录Model
 */
public class LoginModel {

    private LoginEntity login = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * @return
     * @param1 登录名
     * @param2 密码
     */
    public LoginEntity loginEntity(String name, String pa) {

        // Only IOException is caught, so a Gson parse error or any other runtime exception,
        // including one from the timestamp lookup, reaches the caller.
        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postLogin(time, name, pa);
            login = gson.fromJson(data, LoginEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return login;
    }
}
