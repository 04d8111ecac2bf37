/*
 * Exposes each server endpoint as a method that posts a URL-encoded form and returns the raw
 * response body as a string; callers parse it. Every public method passes an endpoint path and
 * name/value pairs to the private post. post appends the path to Constants.BASE_URL, writes the
 * form, reads the full response and disconnects. Each call opens its own connection and blocks,
 * and Android rejects network access on the main thread. Connect or read timeouts, IO failures and
 * HTTP error statuses all surface as IOException.
 */
package cn.calrolio.yjapplication.request;

import cn.calrolio.yjapplication.utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 网络请求 表单提交到服务器,返回服务器的json
 */
public class Net {

    //时间戳
    public String gettime() throws IOException {
        // No pairs are passed, so an empty body is written.
        return post("time");
    }

    //登录
    public String postLogin(String time, String name, String pa) throws IOException {
        // pa is sent under the form name password.
        return post("login", "time", time, "name", name, "password", pa);
    }

    //退出登录
    public String postexitlogon(String token, String time) throws IOException {
        return post("logout", "token", token, "time", time);
    }

    //个人信息
    public String postpersonalinformation(String token, String time) throws IOException {
        return post("personal", "token", token, "time", time);
    }

    //配送列表 type 1待配送 2已配送
    public String postsenddata(String type, String paging, String token, String time) throws IOException {
        // type and paging are sent exactly as given, with no range check.
        return post("delivery", "type", type, "paging", paging, "token", token, "time", time);
    }

    //完成配送 recycle回收瓶数
    public String postCompletedistribution(String deliveryid, String recycle, String token, String time) throws IOException {
        return post("delivery/complete", "deliveryid", deliveryid, "recycle", recycle, "token", token, "time", time);
    }

    //瓶回收统计
    public String postrecycle(String token, String time) throws IOException {
        return post("recycle", "token", token, "time", time);
    }

    //红点 待配送数量
    public String postReddot(String token, String time) throws IOException {
        return post("reddot", "token", token, "time", time);
    }

    //奶箱安装统计
    public String postMilkinstallsum(String token, String time) throws IOException {
        return post("milkbox/installsum", "token", token, "time", time);
    }

    //奶箱回收统计
    public String postMilkrecoverysum(String token, String time) throws IOException {
        return post("milkbox/recoverysum", "token", token, "time", time);
    }

    //奶箱列表 type 1待安装 2已安装 3待回收 4已回收
    public String postmilkdata(String type, String paging, String token, String time) throws IOException {
        return post("milkbox", "type", type, "paging", paging, "token", token, "time", time);
    }

    //完成安装 status 2 or 完成回收 status 4
    public String postmilkinstallorreconvery(String status, String count, String milkbokid, String token, String time) throws IOException {
        // count and milkbokid are passed as strings and sent unchanged.
        return post("milkbox/complete", "status", status, "count", count, "milkbokid", milkbokid, "token", token, "time", time);
    }

    //投诉统计
    public String postconmplaintsum(String token, String time) throws IOException {
        return post("complaint/sum", "token", token, "time", time);
    }

    //投诉列表 genre 1待处理 2处理中 3已完成
    public String postconmplaint(String paging, String token, String genre, String time) throws IOException {
        return post("complaint", "paging", paging, "token", token, "genre", genre, "time", time);
    }

    //处理投诉
    public String postdispose(String complainid, String token, String time) throws IOException {
        return post("complaint/dispose", "complainid", complainid, "token", token, "time", time);
    }

    //完成投诉 dispose回复
    public String postConmplaintcompleteEntity(String complainid, String dispose, String token, String time) throws IOException {
        return post("complaint/complete", "complainid", complainid, "dispose", dispose, "token", token, "time", time);
    }

    //待续订统计
    public String postMilkcontinuesum(String token, String time) throws IOException {
        return post("renew/sum", "token", token, "time", time);
    }

    //续订列表 type 1已订 2待订 3未订
    public String postRenewsubscription(String type, String paging, String token, String search, String time) throws IOException {
        // search is URL-encoded like every value, so a space arrives as + and non-ASCII text as
        // percent escapes; a null search throws before any connection is made.
        return post("renew", "type", type, "paging", paging, "token", token, "search", search, "time", time);
    }

    //我的客户
    public String postmyclient(String paging, String token, String search, String time) throws IOException {
        return post("client", "paging", paging, "token", token, "search", search, "time", time);
    }

    //客户详情
    public String postmyclientdeails(String addressid, String token, String time) throws IOException {
        return post("client/details", "addressid", addressid, "token", token, "time", time);
    }

    //同价产品
    public String postsameprice(String order_goods_id, String token, String time) throws IOException {
        return post("sameprice", "order_goods_id", order_goods_id, "token", token, "time", time);
    }

    //更换同价产品
    public String postchange(String goods_id, String order_goods_id, String token, String time) throws IOException {
        return post("change", "goods_id", goods_id, "order_goods_id", order_goods_id, "token", token, "time", time);
    }

    //版本更新
    public String postversion(String time) throws IOException {
        return post("version", "time", time);
    }

    /**
     * 表单提交 参数为 名,值,名,值...
     */
    private String post(String endpoint, String... params) throws IOException {
        // Pairs are read two at a time: params[i] is the name, sent as is, and params[i+1] is the
        // value, URL-encoded as UTF-8. For example, ("time","123","name","a b") gives
        // time=123&name=a+b. An odd count throws ArrayIndexOutOfBoundsException and a null value
        // throws NullPointerException, both before the connection opens.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            // The separator goes before every pair except the first, so no leading or trailing &
            // appears.
            if (form.length() != 0) {
                form.append("&");
            }
            form.append(params[i]).append("=").append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        // The address is plain concatenation of BASE_URL and the endpoint text, e.g. BASE_URL
        // followed by milkbox/complete.
        HttpURLConnection conn = (HttpURLConnection) new URL(Constants.BASE_URL + endpoint).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // Each limit is 10000 ms. The connect limit covers establishing the link and the read
        // limit covers each wait for data, so a slow but steady response can take longer than 10 s
        // overall.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        // Declares the same encoding used to build and write the form.
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            // The body is fully written and its stream closed before getInputStream.
            // getInputStream sends the request and waits for the reply, and throws IOException for
            // an HTTP error status.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = conn.getInputStream()) {
                // Reads 4096-byte chunks until read returns -1, so the whole body is buffered in
                // memory.
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
        } finally {
            //出错时也断开连接
            conn.disconnect();
        }
        // Bytes are decoded only once all are read, so a UTF-8 character split across two chunks
        // is still decoded intact.
        return body.toString("UTF-8");
    }
}
