/*
 * Loads one page of pending renewals: the paging, token, search and a server timestamp are posted
 * through the same renewal request as the already-subscribed list, and the reply becomes a
 * Renewsubscription_waitEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.Renewsubscription_waitEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * @续约待订
 */
public class Renewsubscription_waitModel {

    private Renewsubscription_waitEntity renewsubscription_waitEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * 待订
     *
     * @return
     */
    public Renewsubscription_waitEntity renewsubscriptionWaitEntity(String paging, String token, String search) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            // Passing "2" instead of "1" as the first argument is the only difference from the
            // already-subscribed request.
            String data = new Net().postRenewsubscription("2", paging, token, search, time);
            renewsubscription_waitEntity = gson.fromJson(data, Renewsubscription_waitEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return renewsubscription_waitEntity;
    }
}
