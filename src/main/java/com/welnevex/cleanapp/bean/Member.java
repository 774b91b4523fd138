/*
 * Holds the values kept through AppUtils: a token, the clean counter, two groups of cache sizes
 * and xieyi. The zero defaults let a fresh Member stand in when none is saved, so the first clean
 * stores cleanNumber 1.
 */
package com.welnevex.cleanapp.bean;

public class Member {
    public String accessToken = "";

    public int cleanNumber=0;
    public long wechatCalendar=0;//微信清理默认的缓存文件大小
    public long firstCacheSize=0;
    public long twoCacheSize=0;//第2次清理
    public long threeCacheSize=0;
    public long fourCacheSize=0;
    public long fiveCacheSize=0;

    public long qqCalendar=0;//QQ清理默认值
    public long qqFirstCacheSize=0;
    public long qqTwoCacheSize=0;//第2次清理
    public long qqThreeCacheSize=0;
    public long qqFourCacheSize=0;
    public long qqFiveCacheSize=0;
    public long qqSixCacheSize=0;

    public int xieyi=0;//协议
}
