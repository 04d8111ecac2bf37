/*
 * Version-update response with status and message, filled by VersionModel through Gson.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 版本更新
 */
public class VersionEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
