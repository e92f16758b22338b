package com.fendara.heartoflistening.bean;

/**
 * Body of the register call: phone as account, the SMS code, the password and the install channel.
 */
public class RegisterRequest {
    private String account;
    private String code;
    private String password;
    /** Channel the app was installed from. */
    private String qudao;

    public RegisterRequest(String account, String code, String password, String qudao) {
        this.account = account;
        this.code = code;
        this.password = password;
        this.qudao = qudao;
    }
}
