// Stand-in for the Umeng social SDK's SHARE_MEDIA (sharing/sign-in services are not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
