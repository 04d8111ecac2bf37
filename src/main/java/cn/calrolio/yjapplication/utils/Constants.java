package cn.calrolio.yjapplication.utils;

/**
 * 全局常量与各页面共享的数量
 */
public class Constants {
    //服务器地址,由系统属性 yj.base_url 设置
    public static String BASE_URL = System.getProperty("yj.base_url", "http://127.0.0.1:8080/");
    //奶箱待安装数量
    public static int awaitsum = 0;
    //奶箱已安装数量
    public static int alreadysum = 0;
    //奶箱待回收数量
    public static int recoveryawaitsum = 0;
    //奶箱已回收数量
    public static int recoveryalreadysum = 0;
    //投诉待处理数量
    public static int waithandlesum = 0;
    //投诉处理中数量
    public static int walreadhandlesum = 0;
    //投诉已完成数量
    public static int retreathandlesum = 0;
    //待续订数量
    public static int milkcontinuesum = 0;
    //客户详情的地址id
    public static String detailid = "";
    //同价更换的订单商品id
    public static String orderGoodsid = "";
}
