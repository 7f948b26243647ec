// Stand-in for the WeChat SDK's request base class.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** the request's kind, as the SDK numbers them */
    public abstract int getType();
}
