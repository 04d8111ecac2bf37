/*
 * Complaint-list response: status, message and a list of DataBean rows, one per complaint, each
 * with an id, type, content, dispose text, picture and the customer's name, mobile and split
 * address. Fields are filled reflectively and read through getters only.
 */
package cn.calrolio.yjapplication.entity;

import java.util.List;

/**
 * 我的投诉列表
 */
public class MyconmplaintEntity {

    private int status;
    private String message;
    /**
     * An absent or null JSON value leaves data null, while an empty JSON array gives an empty
     * list, so the two cases differ.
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

        private int complainid;
        /**
         * type is an int code; no meaning for its values is given in this class.
         */
        private int type;
        private String content;
        private String dispose;
        private String picture;
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String street;
        private String neighbourhoods;
        private String address;

        public int getComplainid() {
            return complainid;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getDispose() {
            return dispose;
        }

        public String getPicture() {
            return picture;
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
