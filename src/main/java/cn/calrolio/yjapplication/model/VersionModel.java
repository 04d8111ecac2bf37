/*
 * Fetches version information: it takes a time value from GettimeModel, posts it through
 * Net().postversion and parses the reply into a VersionEntity with Gson.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.VersionEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 版本信息
 */
public class VersionModel {
    private VersionEntity versionEntity = null;

    private String time = "";

    private Gson gson = new Gson();

    public VersionEntity versionEntity() {
        try {
            // GettimeModel is queried twice; when it yields null, time keeps its previous value,
            // which is empty on a new instance.
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postversion(time);
            versionEntity = gson.fromJson(data, VersionEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionEntity;

    }
}
