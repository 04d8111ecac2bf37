/*
 * Same-price product list response: status, message and a list of goodsid and title pairs.
 * SamepriceModel fills it with Gson from the reply of Net().postsameprice.
 */
package cn.calrolio.yjapplication.entity;

import java.util.List;

/**
 * 同价产品
 */
public class SamepriceEntity {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Rows have no selection flag; Sameprice_dataEntity pairs the same id and title with one.
     */
    public static class DataBean {

        private int goodsid;
        private String title;

        public int getGoodsid() {
            return goodsid;
        }

        public String getTitle() {
            return title;
        }
    }
}
