// Stand-in for the QQ SDK: an error reported to a listener.
package com.tencent.tauth;

public class UiError {
}
