/*
 * Holds a single token string set only by its constructor, with no getter or setter.
 */
package com.fendara.heartoflistening.bean;

public class TokenRequest {
    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
