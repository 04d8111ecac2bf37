/*
 * Reports a finished delivery: the delivery id, the recycle value and the token are posted through
 * Net with a server timestamp, and the reply becomes a CompletedistributionEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.CompletedistributionEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 完成配送
 */
public class CompletedistributionModel {
    private CompletedistributionEntity completedistributionEntity = null;

    /**
     * Starts empty and is overwritten only after a non-null timestamp lookup, so a reused instance
     * whose lookup fails sends the previous time again.
     */
    private String time = "";

    private Gson gson = new Gson();

    /**
     * @return 完成配送
     */
    public CompletedistributionEntity completedistributionEntit(String deliveryid,String recycle, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postCompletedistribution(deliveryid,recycle, token, time);
            completedistributionEntity = gson.fromJson(data, CompletedistributionEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return completedistributionEntity;
    }
}
