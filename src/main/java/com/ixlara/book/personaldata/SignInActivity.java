package com.ixlara.book.personaldata;

import com.ixlara.book.base.WebViewActivity;

/**
 * The daily sign-in page (ApiUrls.getSignIn) from "intent_url" with "intent_title".
 */
public class SignInActivity extends WebViewActivity {
}
