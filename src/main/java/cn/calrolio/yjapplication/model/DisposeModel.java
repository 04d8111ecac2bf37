/*
 * Sends the complaint id and token with a server timestamp through Net to mark a complaint message
 * as read, and returns the reply parsed into a DisposeEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.DisposeEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 完成投诉 消息已读
 */
public class DisposeModel {


    private DisposeEntity disposeEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    public DisposeEntity disposeEntit(String complainid, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            // An IOException or any other exception from the request or the parse is printed and
            // leaves disposeEntity unchanged.
            String data = new Net().postdispose(complainid, token, time);
            disposeEntity = gson.fromJson(data, DisposeEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return disposeEntity;
    }
}
