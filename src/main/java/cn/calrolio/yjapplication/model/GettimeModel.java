/*
 * Fetches the server timestamp that the other models here send with their requests. It returns the
 * timestamp as a string, or null when the request fails or the reply's status is not 1.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.TimeEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

public class GettimeModel {
    //获取当前时间戳

    /**
     * 获取时间戳
     *
     * @return
     */
    public String getGettimeMode() {
        TimeEntity timeEntity = null;
        Gson gson = new Gson();
        String time = null;
        try {
            // Only IOException is caught here, so a Gson parse error escapes to the caller.
            String data = new Net().gettime();
            timeEntity = gson.fromJson(data, TimeEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (timeEntity != null && timeEntity.getStatus() == 1) {
                time = timeEntity.getData() + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }
}
