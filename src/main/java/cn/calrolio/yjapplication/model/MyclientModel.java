/*
 * Loads a page of clients for a token and a search string by posting the paging, token, search and
 * a server timestamp, then parsing the reply into a MyclientEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MyclientEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 我的客户
 */
public class MyclientModel {
    private MyclientEntity myclientEntity = null;
    /**
     * These two fields are package-private, unlike those in the sibling models, so other classes
     * in this package can read or replace them.
     */
    String time = "";
    Gson gson = new Gson();

    public MyclientEntity myclientEntit(String paging, String token, String search) {
        try {

            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postmyclient(paging, token, search, time);
            myclientEntity = gson.fromJson(data, MyclientEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myclientEntity;
    }
}
