/*
 * Request body for identity verification, holding a real name, an ID card number and front and
 * back ID picture values.
 */
package com.fendara.heartoflistening.bean;

public class AuthCommitRequest {
    private String realName;
    private String identityCardNumber;
    private String identityCardPictureFace;
    private String identityCardPictureBack;

    /**
     * There are no getters or setters, so the values are fixed at construction.
     */
    public AuthCommitRequest(String realName, String identityCardNumber, String identityCardPictureFace, String identityCardPictureBack) {
        this.realName = realName;
        this.identityCardNumber = identityCardNumber;
        this.identityCardPictureFace = identityCardPictureFace;
        this.identityCardPictureBack = identityCardPictureBack;
    }
}
