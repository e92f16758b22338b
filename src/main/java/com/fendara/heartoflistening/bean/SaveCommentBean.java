package com.fendara.heartoflistening.bean;

/**
 * Reply of saveComment; the app only waits for success.
 */
public class SaveCommentBean {
}
