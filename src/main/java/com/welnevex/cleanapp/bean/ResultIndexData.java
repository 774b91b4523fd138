/*
 * The target type of getIndex responses; it declares no fields, only an empty nested type.
 */
package com.welnevex.cleanapp.bean;

/**
 * 首页接口数据
 */
public class ResultIndexData {

    public static class BenefitData {
    }
}
