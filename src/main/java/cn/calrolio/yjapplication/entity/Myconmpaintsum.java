/*
 * Complaint count response: status plus a DataBean with three counts, already, await and retreat,
 * each 0 when absent. Unlike its siblings the class name lacks the Entity suffix.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 我的投诉统计
 */
public class Myconmpaintsum {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int already;
        private int await;
        private int retreat;

        public int getAlready() {
            return already;
        }

        public int getAwait() {
            return await;
        }

        public int getRetreat() {
            return retreat;
        }
    }
}
