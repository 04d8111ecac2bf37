/*
 * Logout response holding status and message, with no getters for either.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 退出登录
 */
public class LogoutEntity {

    private int status;
    private String message;
}
