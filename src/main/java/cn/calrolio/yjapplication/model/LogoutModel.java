/*
 * Posts the token and a time from GettimeModel through Net, then parses the JSON reply into a
 * LogoutEntity with Gson; on an IOException the entity kept from an earlier call on this instance,
 * or null, is returned.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.LogoutEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 退出登录
 */
public class LogoutModel {

    LogoutEntity logoutEntity = null;
    String time = "";

    Gson gson = new Gson();

    public LogoutEntity logoutEntity(String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postexitlogon(token, time);
            logoutEntity = gson.fromJson(data, LogoutEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return logoutEntity;
    }
}
