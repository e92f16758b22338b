package com.fendara.heartoflistening.bean;

/**
 * Reply of getTestDetailInfo; the app reads nothing from it.
 */
public class TestDetailInfoBean {
}
