package cn.calrolio.yjapplication.widget;

/**
 * 请求结果回调,status 为 "成功" 或 "失败"
 */
public interface CallBack1<T> {
    void callBack(String status, T value);
}
