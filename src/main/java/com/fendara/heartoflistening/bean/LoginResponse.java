/*
 * Login reply: the token and uid that LoginBean stores, plus the user's profile as UserData.
 */
package com.fendara.heartoflistening.bean;

public class LoginResponse {
    private String token;
    private String uid;
    private UserData userData;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public UserData getUserData() {
        return userData;
    }
}
