/*
 * Loads one page of complaints of a given genre by posting the paging, token, genre and a server
 * timestamp, and parses the reply into a MyconmplaintEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MyconmplaintEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 我的投诉
 */
public class MyconmplaintModel {

    private MyconmplaintEntity myconmplaintEntit = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * 我的投诉
     *
     * @return
     */
    public MyconmplaintEntity myconmplaintEntity(String paging, String token, String genre) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postconmplaint(paging, token, genre, time);
            myconmplaintEntit = gson.fromJson(data, MyconmplaintEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the timestamp lookup or the request throws, the trace is printed and the earlier
        // reply comes back, or null if there was none.
        return myconmplaintEntit;
    }
}
