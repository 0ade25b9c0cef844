// Stand-in for the WeChat SDK (the WeChat app is not on this machine): base of the requests sent to it.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
