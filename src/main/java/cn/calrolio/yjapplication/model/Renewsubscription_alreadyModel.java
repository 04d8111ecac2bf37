/*
 * Loads one page of renewals already subscribed: the paging, token, search and a server timestamp
 * go to Net's shared renewal request, and the reply is parsed into a
 * Renewsubscription_alreadyEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.Renewsubscription_alreadyEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * @续约已订
 */
public class Renewsubscription_alreadyModel {

    private Renewsubscription_alreadyEntity renewsubscription_alreadyEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * 已订
     *
     * @return
     */
    public Renewsubscription_alreadyEntity renewsubscriptionalreadyEntity(String paging, String token, String search) {
        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            // The fixed first argument "1" is what separates this request from the pending list,
            // which passes "2" to the same Net method.
            String data = new Net().postRenewsubscription("1", paging, token, search, time);
            renewsubscription_alreadyEntity = gson.fromJson(data, Renewsubscription_alreadyEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return renewsubscription_alreadyEntity;
    }
}
