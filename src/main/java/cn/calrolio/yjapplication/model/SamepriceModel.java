/*
 * Fetches the same-price product list for an order goods id: it takes a time value from
 * GettimeModel, posts it with the id and token through Net, and parses the reply with Gson.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.SamepriceEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 同价更换
 */
public class SamepriceModel {
    private SamepriceEntity samepriceEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    public SamepriceEntity samepriceEntit(String order_goods_id, String token) {
        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postsameprice(order_goods_id, token, time);
            samepriceEntity = gson.fromJson(data, SamepriceEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions are only printed, so on failure this returns null, or the previous result on
        // a reused instance.
        return samepriceEntity;

    }
}
