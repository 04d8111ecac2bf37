/*
 * Timestamp response whose data is a single int; message has no getter.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 时间戳
 */
public class TimeEntity {

    private int status;
    private String message;
    private int data;

    public int getStatus() {
        return status;
    }

    public int getData() {
        return data;
    }
}
