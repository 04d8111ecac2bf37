/*
 * Already-renewed subscription list response: status, message and a list of DataBean rows, each
 * with a product title, the customer's name and mobile, and the address split into six string
 * parts.
 */
package cn.calrolio.yjapplication.entity;

import java.util.List;

/**
 * 续约已订
 */
public class Renewsubscription_alreadyEntity {

    private int status;
    private String message;
    /**
     * data stays null when the JSON omits it, so a missing list and an empty one differ.
     */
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
         * Rows carry no id field, so nothing here identifies a row beyond its displayed text.
         */
        private String title;
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String street;
        private String neighbourhoods;
        private String address;

        public String getTitle() {
            return title;
        }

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
    }
}
