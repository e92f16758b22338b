/*
 * Holds two int values, earnings and balance, each 0 until set and read or replaced through a
 * plain getter and setter.
 */
package com.fendara.heartoflistening.bean;

public class IncomeBalanceResponse {
    private int earnings;
    private int balance;

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
