// Stand-in for the Weibo SDK: the answer type under the name the app's ShareHelper gives it.
package com.sina.weibo.sdk.api.share;

public class c_2 extends BaseResponse {
}
