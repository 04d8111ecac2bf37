/*
 * Complaint-in-progress response exposing only status; message has no getter.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 投诉处理中
 */
public class DisposeEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }
}
