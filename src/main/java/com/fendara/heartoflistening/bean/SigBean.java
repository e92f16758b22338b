package com.fendara.heartoflistening.bean;

/**
 * Reply of getUserSig; the app reads nothing from it.
 */
public class SigBean {
}
