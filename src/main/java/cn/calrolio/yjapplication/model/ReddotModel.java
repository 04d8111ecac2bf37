/*
 * Fetches the red-dot state for the home page icon by posting the token and a server timestamp
 * through Net and parsing the reply into a ReddotEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.ReddotEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 首页十字图标上的红点状态展示
 */
public class ReddotModel {
    private ReddotEntity reddotEntity = null;

    private Gson gson = new Gson();

    private String time = "";

    /**
     * 红点状态
     *
     * @return
     */
    public ReddotEntity reddotEntit(String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                // A second lookup supplies the value stored here, so it can differ from the one
                // just checked and can even be null.
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postReddot(token, time);
            reddotEntity = gson.fromJson(data, ReddotEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reddotEntity;
    }
}
