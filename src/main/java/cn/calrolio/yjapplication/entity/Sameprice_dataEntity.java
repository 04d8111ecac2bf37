/*
 * Mutable list row for same-price products: the constructor sets id, title and ischack, and only
 * ischack can change afterwards, through setIschack.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 同价产品列表条目 ischack 1选中 0未选中
 */
public class Sameprice_dataEntity {

    private int goodsid;
    private String title;
    private int ischack;

    public Sameprice_dataEntity(int goodsid, String title, int ischack) {
        this.goodsid = goodsid;
        this.title = title;
        this.ischack = ischack;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public String getTitle() {
        return title;
    }

    public int getIschack() {
        return ischack;
    }

    public void setIschack(int ischack) {
        this.ischack = ischack;
    }
}
