/*
 * Loads bottle recycling statistics: a server timestamp from GettimeModel and the caller's token
 * are posted through Net, and the JSON reply is parsed into a BottlerecycleEntity that is
 * returned.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.BottlerecycleEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 瓶回收Model
 */
public class BottlerecycleModel {

    private BottlerecycleEntity bottlerecycleEntity = null;

    private Gson gson = new Gson();

    private String time = "";

    /**
     * 瓶回收统计
     *
     * @return
     */
    public BottlerecycleEntity bottlerecycleEntit(String token) {

        try {
            // The check and the assignment each fetch a fresh timestamp, so the value stored is
            // the one from the second request.
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postrecycle(token, time);
            bottlerecycleEntity = gson.fromJson(data, BottlerecycleEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bottlerecycleEntity;
    }

}
