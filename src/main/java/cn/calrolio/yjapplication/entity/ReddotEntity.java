/*
 * Home-page red-dot response: status plus a DataBean whose await field holds the number of
 * deliveries still waiting; message has no getter.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 首页红点 待配送数量
 */
public class ReddotEntity {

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
