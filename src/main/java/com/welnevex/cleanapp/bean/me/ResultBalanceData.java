/*
 * Holds two float amounts, recharge and now_money, each read and written only through its getter
 * and setter; both start at 0.
 */
package com.welnevex.cleanapp.bean.me;

public class ResultBalanceData {
    private float recharge;
    private float now_money;

    public float getNow_money() {
        return now_money;
    }

    public void setNow_money(float now_money) {
        this.now_money = now_money;
    }

    public float getRecharge() {
        return recharge;
    }

    public void setRecharge(float recharge) {
        this.recharge = recharge;
    }
}
