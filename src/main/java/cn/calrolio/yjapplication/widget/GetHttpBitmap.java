/*
 * Downloads an image from a URL and decodes it into a Bitmap. It returns null if connecting,
 * reading or decoding throws, and the finally block disconnects the connection on success and on
 * failure alike.
 */
package cn.calrolio.yjapplication.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片
 */
public class GetHttpBitmap {

    public static Bitmap getHttpBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                // BitmapFactory.decodeStream can itself return null when the bytes are not an
                // image, so callers can get null without any exception.
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            //出错时也断开连接
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
