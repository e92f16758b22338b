/*
 * Request carrying the account for a password-reset code.
 */
package com.fendara.heartoflistening.bean;

public class FindPsdCodeRequest {
    private String account;

    public FindPsdCodeRequest(String phone) {
        // The phone argument is stored as the account.
        this.account = phone;
    }
}
