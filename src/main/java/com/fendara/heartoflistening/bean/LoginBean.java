package com.fendara.heartoflistening.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A signed-in account (user id and token, as a login reply gives them), kept in the LOGIN_BEAN
 * table by LoginBeanDao.
 */
@Entity
public class LoginBean {
    @Id
    private Long id;
    private String uid;
    private String token;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
