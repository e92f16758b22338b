// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by Maven Central: sharing and
// third-party sign-in that answer on this machine; nothing leaves it.
package com.umeng.socialize.bean;

/** The platforms the app shares to or signs in with. */
public enum SHARE_MEDIA {
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE,
    MORE
}
