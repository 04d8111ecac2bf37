/*
 * Loads water delivery or order data one page at a time: the type, paging and token are posted
 * with a server timestamp and parsed into a PostsenddataEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.PostsenddataEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 水配送 or 订单
 */
public class PostsenddataModel {

    private PostsenddataEntity postsenddataEntity = null;

    private Gson gson = new Gson();

    private String time = "";

    /**
     * 水配送 or 订单
     *
     * @return
     */
    public PostsenddataEntity postsenddataEntity(String type, String paging, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            // Parsing happens inside the try, so malformed JSON is printed and leaves the previous
            // entity in place.
            String data = new Net().postsenddata(type, paging, token, time);
            postsenddataEntity = gson.fromJson(data, PostsenddataEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postsenddataEntity;
    }
}
