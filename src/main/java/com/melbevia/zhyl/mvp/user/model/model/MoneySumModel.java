package com.melbevia.zhyl.mvp.user.model.model;

/**
 * Wallet totals in cents.
 */
public class MoneySumModel {
    public long availableSumMoney;
    public long freezeSumMoney;
}
