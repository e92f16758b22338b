package com.fendara.heartoflistening.bean;

/**
 * Body of the login call: the phone number goes out as account, like FindPsdCodeRequest.
 */
public class LoginRequest {
    private String account;
    private String password;

    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
