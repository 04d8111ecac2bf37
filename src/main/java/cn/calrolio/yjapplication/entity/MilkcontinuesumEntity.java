/*
 * Pending-renewal count response: status plus a DataBean whose await field holds the count;
 * message is held but has no getter.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 待续订统计
 */
public class MilkcontinuesumEntity {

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

        private int await;

        public int getAwait() {
            return await;
        }
    }
}
