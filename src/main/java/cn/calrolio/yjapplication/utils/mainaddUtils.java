package cn.calrolio.yjapplication.utils;

/**
 * 首页配送与奶箱回收的加减数量,同 addUtils
 */
public class mainaddUtils extends addUtils {
}
