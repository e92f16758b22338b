package com.fendara.heartoflistening.bean;

/**
 * Reply of resumeInfo; the app reads nothing from it.
 */
public class ResumeInfoResponse {
}
