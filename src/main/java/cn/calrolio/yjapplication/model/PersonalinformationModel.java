/*
 * Loads personal information for a token: the token and a server timestamp are posted through Net,
 * and the JSON reply is parsed into a PersonalinformationEntity.
 */
package cn.calrolio.yjapplication.model;

import cn.calrolio.yjapplication.entity.PersonalinformationEntity;
import cn.calrolio.yjapplication.request.Net;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * @ 个人信息
 */
public class PersonalinformationModel {

    private PersonalinformationEntity personalinformationEntity = null;

    private Gson gson = new Gson();

    /**
     * Empty until a timestamp lookup succeeds. Once set, it stays on this instance and is sent
     * again if a later lookup fails the null check.
     */
    private String time = "";

    /**
     * 个人信息
     *
     * @return
     */
    public PersonalinformationEntity personalinformationEntity(String token) {

        try {
            if (new GettimeModel().getGettimeMode() != null) {
                time = new GettimeModel().getGettimeMode();
            }
            String data = new Net().postpersonalinformation(token, time);
            personalinformationEntity = gson.fromJson(data, PersonalinformationEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return personalinformationEntity;
    }

}
