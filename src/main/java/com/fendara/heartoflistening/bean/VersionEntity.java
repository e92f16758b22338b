package com.fendara.heartoflistening.bean;

/**
 * Reply of checkVersion, also the type of the version event BaseFragment3 subscribes to.
 * Nothing reads a member of it.
 */
public class VersionEntity {
}
