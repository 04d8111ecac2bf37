/*
 * Requests a paged, searchable list from the server: it takes a time from GettimeModel when one is
 * available, sends the request with a fixed type value, and parses the JSON reply with Gson. Any
 * exception is printed, and the method returns the previous result, or null.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.Renewsubscription_unsubscribeEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * @续约未订
 */
public class Renewsubscription_unsubscribeModel {
    private Renewsubscription_unsubscribeEntity renewsubscription_unsubscribeEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * 返回未定
     *
     * @return
     */
    public Renewsubscription_unsubscribeEntity renewsubscriptionUnsubscribeEntit(String paging, String token, String search) {
        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }

            // The first argument "3" is the only value this model sends in that position; paging,
            // token and search pass through unchanged.
            String data = new Net().postRenewsubscription("3", paging, token, search, time);
            renewsubscription_unsubscribeEntity = gson.fromJson(data, Renewsubscription_unsubscribeEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return renewsubscription_unsubscribeEntity;
    }
}
