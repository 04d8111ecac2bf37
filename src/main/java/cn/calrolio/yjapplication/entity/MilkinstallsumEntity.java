/*
 * Milk-box install or recycle count response: status plus a DataBean with await and already
 * counts, both ints that stay 0 when the JSON omits them.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 奶箱安装 or 回收统计
 */
public class MilkinstallsumEntity {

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
        private int already;

        public int getAwait() {
            return await;
        }

        public int getAlready() {
            return already;
        }
    }
}
