/*
 * Reports a finished milk install or recovery: the status, count, milkbokid and token are posted
 * with a server timestamp, and the reply is parsed into the same CompletedistributionEntity type
 * used for finished deliveries.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.CompletedistributionEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

public class MilkinstallModel {
    private CompletedistributionEntity completedistributionEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * @return 完成安装 or 完成回收
     */
    public CompletedistributionEntity completedistributionEntit(String status, String count, String milkbokid, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            // Only the status argument tells the two actions apart; the reply is parsed the same
            // way for both.
            String data = new Net().postmilkinstallorreconvery(status, count, milkbokid, token, time);
            completedistributionEntity = gson.fromJson(data, CompletedistributionEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return completedistributionEntity;
    }
}
