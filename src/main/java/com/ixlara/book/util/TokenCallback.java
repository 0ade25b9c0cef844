/*
 * Callback told the signed-in user info, or that fetching it failed.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.UserInfoEntity;

/**
 * Result of UserTokenUtils.userInfo.
 */
public interface TokenCallback {
    void success(UserInfoEntity userInfo);

    void error();
}
