/*
 * Converts byte counts to KB, MB or GB, each rounded to one decimal.
 */
package com.welnevex.cleanapp.utils.manage;

/**
 * 单位换算工具类
 */
public class UnitConversion {

    //字节单位转KB
    public static float getKB(long size) {
        return Math.round(size / 1024d * 10) / 10f;
    }

    //字节单位转MB
    public static float getMB(long size) {
        // Divides the already rounded KB value: 1572864 bytes gives 1536.0 KB and then 1.5 MB.
        return Math.round(getKB(size) / 1024 * 10) / 10f;
    }

    //字节单位转GB
    public static float getGB(long size) {
        return Math.round(getMB(size) / 1024 * 10) / 10f;
    }
}
