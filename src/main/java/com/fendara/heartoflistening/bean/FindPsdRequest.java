/*
 * Holds account, code and password, set once by the constructor, with no getters or setters.
 */
package com.fendara.heartoflistening.bean;

public class FindPsdRequest {
    private String account;
    private String code;
    private String password;

    /**
     * The phone argument is stored in the account field.
     */
    public FindPsdRequest(String phone, String code, String password) {
        this.account = phone;
        this.code = code;
        this.password = password;
    }
}
