/*
 * Customer-detail response: status, message and one DataBean with the customer's name, mobile, an
 * address split into province, city, area, street, neighbourhoods and address, a vipflag, and a
 * list of goods. Each GoodsBean describes one product with its titles, thumbnail, bottle count and
 * several int counters. All fields are read through getters only and stay at Java defaults until
 * reflectively filled.
 */
package cn.calrolio.yjapplication.entity;

import java.util.List;

/**
 * 客户详情
 */
public class MyclientdetailsEntity {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String street;
        private String neighbourhoods;
        private String address;
        private int vipflag;
        /**
         * goods stays null rather than empty when the JSON has no goods key, since the field has
         * no initializer.
         */
        private List<GoodsBean> goods;

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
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

        public int getVipflag() {
            return vipflag;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {

            /**
             * OGid starts with capitals, and Gson's default mapping matches it only to a JSON key
             * spelled exactly the same way.
             */
            private int OGid;
            private String title;
            private String shorttitle;
            private String thumb;
            private int bottlenum;
            private int total;
            /**
             * sky, start, expire, entire and already are plain int counters with no relation
             * enforced between them here; for example already is not capped by total.
             */
            private int sky;
            private int start;
            private int expire;
            private int entire;
            private int already;

            public int getOGid() {
                return OGid;
            }

            public String getTitle() {
                return title;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public String getThumb() {
                return thumb;
            }

            public int getBottlenum() {
                return bottlenum;
            }

            public int getTotal() {
                return total;
            }

            public int getSky() {
                return sky;
            }

            public int getStart() {
                return start;
            }

            public int getExpire() {
                return expire;
            }

            public int getEntire() {
                return entire;
            }

            public int getAlready() {
                return already;
            }
        }
    }
}
