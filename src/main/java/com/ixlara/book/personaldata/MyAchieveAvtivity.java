package com.ixlara.book.personaldata;

import com.ixlara.book.base.WebViewActivity;

/**
 * The reading-achievements page (ApiUrls.MyAchievementUrl) from "intent_url" with "intent_title".
 */
public class MyAchieveAvtivity extends WebViewActivity {
}
