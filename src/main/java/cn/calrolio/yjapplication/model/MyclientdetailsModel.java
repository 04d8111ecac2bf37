/*
 * Loads one client's details for an address id: it posts the id, the token and a time from
 * GettimeModel, parses the JSON reply into an entity with Gson, and returns it. A failure is
 * printed, and the method returns the previous result, or null.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MyclientdetailsEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 客户详情
 */
public class MyclientdetailsModel {

    private MyclientdetailsEntity myclientdetailsEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    public MyclientdetailsEntity myclientdetailsEntit(String addressid, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null){
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postmyclientdeails(addressid, token, time);
            myclientdetailsEntity = gson.fromJson(data, MyclientdetailsEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myclientdetailsEntity;
    }
}
