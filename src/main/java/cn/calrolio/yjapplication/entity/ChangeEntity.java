/*
 * Response to a same-price product change, carrying only status and message.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 同价产品更改
 */
public class ChangeEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
