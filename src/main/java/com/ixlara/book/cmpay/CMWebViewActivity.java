package com.ixlara.book.cmpay;

import com.ixlara.book.base.WebViewActivity;

/**
 * The mobile-reading web pay page ("intent_url"); BookPayHelper request 1020. The page hands the
 * app no order reply, so closing it answers no RESULT_OK: a chapter bought there is found readable
 * by the next download or read.
 */
public class CMWebViewActivity extends WebViewActivity {
}
