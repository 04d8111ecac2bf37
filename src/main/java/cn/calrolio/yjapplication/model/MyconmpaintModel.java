/*
 * Loads the user's complaint statistics by posting the token and a server timestamp through Net
 * and parsing the reply into a Myconmpaintsum.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.Myconmpaintsum;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 我的投诉统计
 */
public class MyconmpaintModel {
    /**
     * The field has the same name as the method and keeps the last parsed reply, which a later
     * failing call returns.
     */
    private Myconmpaintsum myconmpaintsu = null;

    private Gson gson = new Gson();

    private String time = "";

    /**
     * 统计
     *
     * @return
     */
    public Myconmpaintsum myconmpaintsu(String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postconmplaintsum(token, time);
            myconmpaintsu = gson.fromJson(data, Myconmpaintsum.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myconmpaintsu;
    }
}
