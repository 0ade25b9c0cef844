// Stand-in for the Weibo SDK: the answer handler under the name the app's ShareHelper gives it.
package com.sina.weibo.sdk.api.share;

public interface g {
    void onResponse(c_2 response);
}
