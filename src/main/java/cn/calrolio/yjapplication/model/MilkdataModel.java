/*
 * Loads one page of milk delivery data: the type, paging and token are posted with a server
 * timestamp, and the reply is parsed into a MilkdataEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MilkdataEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 奶配送页面数据
 */
public class MilkdataModel {
    private MilkdataEntity milkdataEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * @return 奶配送页面数据
     */
    public MilkdataEntity milkdataEntit(String type, String paging, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postmilkdata(type, paging, token, time);
            milkdataEntity = gson.fromJson(data, MilkdataEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null until a call succeeds; after that, a failed call returns the entity from
        // the previous page.
        return milkdataEntity;
    }

}
