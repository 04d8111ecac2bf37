/*
 * Posts a bucket change for one goods id and order goods id, stamped with the server time, and
 * returns the reply parsed into a ChangeEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.ChangeEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 换桶
 */
public class ChangeModel {
    private ChangeEntity changeEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    public ChangeEntity changeEntit(String goods_id, String order_goods_id, String token) {
        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postchange(goods_id, order_goods_id, token, time);
            changeEntity = gson.fromJson(data, ChangeEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception is printed and swallowed, so a failed call returns whatever changeEntity
        // held before, which is null on this instance's first call.
        return changeEntity;

    }
}
