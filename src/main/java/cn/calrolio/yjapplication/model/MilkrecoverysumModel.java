/*
 * Loads milk recovery statistics for a token by posting it through Net with a server timestamp and
 * parsing the reply into a MilkinstallsumEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.MilkinstallsumEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

//奶回收统计
public class MilkrecoverysumModel {
    /**
     * Named and typed like the install statistics entity, but here it holds the reply from
     * postMilkrecoverysum.
     */
    private MilkinstallsumEntity milkinstallsumEntit = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * 奶回收统计
     *
     * @return
     */
    public MilkinstallsumEntity milkinstallsumEntity(String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postMilkrecoverysum(token, time);
            milkinstallsumEntit = gson.fromJson(data, MilkinstallsumEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milkinstallsumEntit;
    }
}
