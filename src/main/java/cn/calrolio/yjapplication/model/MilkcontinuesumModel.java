/*
 * Loads milk renewal and installation statistics for a token by posting it through Net with a
 * server timestamp and parsing the reply into a MilkcontinuesumEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MilkcontinuesumEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 奶续费安装统计
 */
public class MilkcontinuesumModel {

    private MilkcontinuesumEntity milkcontinuesumEntity = null;

    private Gson gson = new Gson();

    private String time = "";

    /**
     * 奶续费安装统计
     *
     * @return
     */
    public MilkcontinuesumEntity milkcontinuesumEntit(String token) {

        try {
            // The timestamp is fetched twice, once for the null check and once for the value, and
            // only the second value is sent.
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postMilkcontinuesum(token, time);
            milkcontinuesumEntity = gson.fromJson(data, MilkcontinuesumEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milkcontinuesumEntity;
    }

}
