/*
 * Login response: status and message plus a DataBean with user_id, token and time_out. Field names
 * keep their underscores because reflective mapping such as Gson matches JSON keys to field names
 * by default.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 登录
 */
public class LoginEntity {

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

        private int user_id;
        private String token;
        private int time_out;

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public int getTime_out() {
            return time_out;
        }
    }
}
