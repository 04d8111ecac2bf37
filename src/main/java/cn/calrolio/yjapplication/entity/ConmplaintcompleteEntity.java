/*
 * Complaint-completion response exposing only its status; message has no getter.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 完成投诉
 */
public class ConmplaintcompleteEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }
}
