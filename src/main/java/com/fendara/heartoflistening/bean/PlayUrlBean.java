package com.fendara.heartoflistening.bean;

/**
 * Reply of noticePlayUrl; the app reads nothing from it.
 */
public class PlayUrlBean {
}
