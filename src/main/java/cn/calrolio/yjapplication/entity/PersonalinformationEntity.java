/*
 * Personal-information response: status, message and a DataBean with real name, phone, head image
 * and a nested AddressBean.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 个人信息
 */
public class PersonalinformationEntity {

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
        private String phone;
        private String headimg;
        /**
         * address is an object here, not a string as in the client and complaint entities, and
         * carries only city, area and street, with no province.
         */
        private AddressBean address;

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadimg() {
            return headimg;
        }

        public AddressBean getAddress() {
            return address;
        }

        /**
         * AddressBean stays null when the JSON has no address object, so chaining
         * getAddress().getCity() throws in that case.
         */
        public static class AddressBean {

            private String city;
            private String area;
            private String street;

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getStreet() {
                return street;
            }
        }
    }
}
