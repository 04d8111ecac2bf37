/*
 * Completion response; ConmpletedistributionsedModel treats status 1 as success and 0 as failure.
 */
package cn.calrolio.yjapplication.entity;

/**
 * 完成配送 or 完成安装、回收
 */
public class CompletedistributionEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }
}
