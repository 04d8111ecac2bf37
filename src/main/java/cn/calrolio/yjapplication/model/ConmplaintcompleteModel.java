/*
 * Marks a complaint as handled: the complaint id, the dispose value and the token go to Net with a
 * server timestamp, and the JSON answer is parsed into a ConmplaintcompleteEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.ConmplaintcompleteEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * 完成投诉
 */
public class ConmplaintcompleteModel {
    private ConmplaintcompleteEntity conmplaintcompleteEntit = null;

    private String time = "";

    private Gson gson = new Gson();

    /**
     * @return 完成投诉
     */
    public ConmplaintcompleteEntity conmplaintcompleteEntity(String complainid, String dispose, String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postConmplaintcompleteEntity(complainid, dispose, token, time);
            // The parsed reply is kept in the field, so it is also what a later call returns if
            // its request throws before reaching this line.
            conmplaintcompleteEntit = gson.fromJson(data, ConmplaintcompleteEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conmplaintcompleteEntit;
    }
}
