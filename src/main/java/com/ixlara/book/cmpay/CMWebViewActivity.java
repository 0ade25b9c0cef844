package com.ixlara.book.cmpay;

import com.ixlara.book.base.WebViewActivity;

/**
 * The mobile-reading web pay page ("intent_url"); BookPayHelper request 1020.
 */
public class CMWebViewActivity extends WebViewActivity {
}
