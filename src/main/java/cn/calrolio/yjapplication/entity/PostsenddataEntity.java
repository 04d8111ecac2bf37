/*
 * Water delivery or order list response: status, message and a list of DataBean delivery rows.
 * Each row carries a delivery id, recipient name and phone, split address, bottle and recycle
 * counts, a vipflag and a list of GoodsBean products. distributonfragment_milk_itemModel feeds one
 * row's goods list into a RecyclerView adapter.
 */
package cn.calrolio.yjapplication.entity;

import java.util.List;

/**
 * 水配送 or 订单
 */
public class PostsenddataEntity {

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

    public static class DataBean {

        /**
         * deliveryid is an int here while ConmpletedistributionsedModel takes the delivery id as a
         * String, so it has to be turned into text before being passed there.
         */
        private int deliveryid;
        private String name;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String street;
        private String neighbourhoods;
        private String address;
        private int bottle;
        private int recycle;
        private int vipflag;
        private List<GoodsBean> goods;

        public int getDeliveryid() {
            return deliveryid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getNeighbourhoods() {
            return neighbourhoods;
        }

        public String getAddress() {
            return address;
        }

        public int getBottle() {
            return bottle;
        }

        public int getRecycle() {
            return recycle;
        }

        public int getVipflag() {
            return vipflag;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * One product line of a delivery; goodsbottle is this product's own bottle count, separate
         * from the row-level bottle field.
         */
        public static class GoodsBean {

            private String title;
            private String shorttitle;
            private int goodsbottle;

            public String getTitle() {
                return title;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public int getGoodsbottle() {
                return goodsbottle;
            }
        }
    }
}
