package com.fendara.heartoflistening.bean;

/**
 * Body of the register-code call: the phone number goes out as account, like FindPsdCodeRequest.
 */
public class RegisterCodeRequest {
    private String account;

    public RegisterCodeRequest(String account) {
        this.account = account;
    }
}
