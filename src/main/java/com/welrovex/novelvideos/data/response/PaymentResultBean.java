/*
 * Serializable payment outcome combining a trade number, an integer status, a balance string and
 * the Play Billing Purchase, each with a getter and setter.
 */
package com.welrovex.novelvideos.data.response;

import com.android.billingclient.api.Purchase;

import java.io.Serializable;

public class PaymentResultBean implements Serializable {
    /**
     * The fields have package access, so other classes in this package can read them without the
     * getters.
     */
    String balance;
    Purchase purchase;
    int status;
    String trade_no;

    public String getBalance() {
        return this.balance;
    }

    public Purchase getPurchase() {
        return this.purchase;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTrade_no() {
        return this.trade_no;
    }

    public void setBalance(String str) {
        this.balance = str;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setTrade_no(String str) {
        this.trade_no = str;
    }

    @Override
    public String toString() {
        // Leaves out the purchase and shows only trade_no, status and balance, for example
        // PaymentResultBean{trade_no='x', status=1, balance='5'}.
        return "PaymentResultBean{trade_no='" + this.trade_no + "', status=" + this.status + ", balance='" + this.balance + "'}";
    }
}
