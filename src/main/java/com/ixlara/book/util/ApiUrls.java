/*
 * Builds the server and web-page address strings for the book app by joining fixed base strings
 * with caller arguments and some shared state. Most methods are plain string concatenation. Some
 * also read the mutable static fields of this class (startPage, contentsPerPage, defaultFirmNum),
 * the stored preference sent as config_id, IMReadApplication.isNightMode, or the h5_appname string
 * resource, so equal arguments can give different results between calls. Query values go in
 * exactly as given unless a method passes them through URLEncoder.encode. getMapHeaders is the one
 * method that returns headers rather than a URL.
 */
package com.ixlara.book.util;

import android.text.TextUtils;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.cm.CMIntentInfoEntity;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

import java.net.URLEncoder;
import java.util.Map;

public final class ApiUrls {

    /**
     * Compared with the num argument of MiguOrder, where a match leaves firmnum out. The field is
     * public, static and not final, so any code that reassigns it changes which num MiguOrder
     * treats as the default.
     */
    public static int defaultFirmNum = 0;

    public static String FeedBaceUrl() {
        return "https://readapi.bookapp.example/api/v5/person/advice";
    }
    public static String BookCollectionListUrl(int page, int pageSize) {
        // page is sent as pages and pageSize as contents; for example page 2 with pageSize 10
        // gives bookSheet/list/user?pages=2&contents=10.
        String url = "https://readapi.bookapp.example/api/v5/bookSheet/list/user?pages=" + page + "&contents=" + pageSize;
        return url;
    }

    public static String BookListUrl(String bsid, int page, int pageSize, String spm, String scm) {

        // All five values are concatenated without encoding, so bsid, spm and scm must already be
        // valid inside a query string, and a null String is appended as the text null.
        String url = "https://readapi.bookapp.example/api/v5/bookSheet/list?sheet_id=" + bsid + "&contents=" + pageSize + "&pages=" + page + "&spm=" + spm + "&scm=" + scm;
        return url;
    }

    public static String AddOrDelShelfUrl(boolean add) {
        // true selects the shelf add address and false the delete address; neither carries query
        // parameters.
        if (add) {
            return "https://readapi.bookapp.example/api/v5/shelf/add";
        } else {
            return "https://readapi.bookapp.example/api/v5/shelf/delete";
        }
    }

    public static String CheckVersionUrl() {
        // The app_id and os values are fixed in the literal, so every call returns the same
        // address.
        return "https://readapi.bookapp.example/api/v5/upgrade/version?app_id=1&os=1";
    }

    public static String SplashUrl() {
        return "https://readapi.bookapp.example/api/v5/welcome/v1";
    }

    //作者或者合适作者的作品列表
    public static String AuthorListUrl(String authorName, int page, int type, int pageSize) {

        // authorName is inserted unencoded, so callers must pass text that needs no escaping;
        // page, pageSize and type follow as pages, contents and type.
        return "https://readapi.bookapp.example/api/v5/book/list?author_name=" + authorName + "&pages=" + page + "&contents=" + pageSize + "&type=" + type;
    }

    public static String NearreaderUrl() {

        // Takes no arguments: the page and size come from the static startPage and contentsPerPage
        // at call time, so with their initial values 1 and 20 the query is pages=1&contents=20.
        String url = "https://readapi.bookapp.example/api/v5/me/recentReading?pages=" + startPage + "&contents=" + contentsPerPage;
        return url;
    }

    public static String ReadPerference() {

        String url = "https://readapi.bookapp.example/api/v5/readperference/update";
        return url;
    }

    public static String PageConfigUrl() {

        String url = "https://readapi.bookapp.example/api/v5/read/config";
        return url;
    }

    public static String BookMarkUrl(String book_id, int page, int comments) {

        // The comments argument is the page size sent as contents; for example ("42", 3, 20) gives
        // bookMark/list?book_id=42&contents=20&pages=3.
        String url = "https://readapi.bookapp.example/api/v5/bookMark/list?book_id=" + book_id + "&contents=" + comments + "&pages=" + page;
        return url;
    }

    public static String AddOrDelBookMarkUrl(boolean add) {

        // true chooses bookMark/add and false chooses bookMark/deleteMark.
        if (add) {
            return "https://readapi.bookapp.example/api/v5/bookMark/add";
        } else {
            return "https://readapi.bookapp.example/api/v5/bookMark/deleteMark";
        }
    }


    public static String GroupUrl(int groupId) {

        // config_id is whatever PrefsUtil.getString returns for key READ_PREFERENCES with "1" as
        // the fallback argument, so the same groupId can give a different URL after that stored
        // value changes.
        String url = "https://readapi.bookapp.example/api/v5/group/page?group_id=" + groupId + "&config_id=" + PrefsUtil.getString("READ_PREFERENCES", "1");
        return url;
    }

    public static String BookShelfSynchronousUrl() {

        String url = "https://readapi.bookapp.example/api/v5/shelf/update";
        return url;
    }

    public static String BookShelfUrl(int block_id, int contents, int pages) {

        // Uses the same config_id lookup as GroupUrl; contents is the page size and pages the page
        // number.
        String url = "https://readapi.bookapp.example/api/v5/block/content?block_id=" + block_id + "&contents=" + contents + "&pages=" + pages + "&config_id=" + PrefsUtil.getString("READ_PREFERENCES", "1");
        return url;
    }

    public static String SearchUrl(String q, int pages) {
        // Only the keyword is encoded, with the one-argument URLEncoder.encode, which uses the
        // platform default charset and turns spaces into '+', so "red fox" becomes kw=red+fox; q
        // must not be null. The ot, it, st and ssr values are fixed.
        String url = "https://readapi.bookapp.example/api/v5/book/search?kw=" + URLEncoder.encode(q) + "&pages=" + pages + "&ot=1&it=1&st=6&ssr=0";
        return url;
    }

    public static String CategoryUrl(String cId, int pages, int num, String spm, String scm) {
        String url = "https://readapi.bookapp.example/api/v5/category/content?category_id=" + cId + "&contents=" + num + "&pages=" + pages + "&spm=" + spm + "&scm=" + scm;
        return url;
    }

    public static String MiguRegister(String username, String password, String Encode, String picValidate) {
        // Each of the four values is encoded before it goes into the query, so '&', '+' or '='
        // inside a password stay part of that value; a null argument makes URLEncoder.encode fail.
        String url = "https://readapi.bookapp.example/api/v5/migu/register?username=" + URLEncoder.encode(username)
                + "&cmrepassWord=" + URLEncoder.encode(password) + "&cmPassWordEncode=" + URLEncoder.encode(Encode) + "&cmpicValidate=" + URLEncoder.encode(picValidate);
        return url;
    }

    public static String MiguBindYzm() {
        String url = "https://readapi.bookapp.example/api/v5/migu/get/bind/yzm";
        return url;
    }

    public static String MiguBind() {
        String url = "https://readapi.bookapp.example/api/v5/migu/check/bind";
        return url;
    }

    public static String MiguUnBind() {
        String url = "https://readapi.bookapp.example/api/v5/migu/mobile/unbind";
        return url;
    }

    public static String MiguCode() {
        String url = "https://readapi.bookapp.example/api/v5/migu/code";
        return url;
    }

    public static String MiguInitBind() {
        String url = "https://readapi.bookapp.example/api/v5/migu/get/bind";
        return url;
    }

    public static String MiguLoginUrl() {
        String url = "https://readapi.bookapp.example/api/v5/auth/login/bind/sso";
        return url;
    }

    public static String MiguAgreement() {
        String url = "http://m.bookapp.example/iframe/compact-sigle.html";
        // The base has no query string yet, so the night theme starts one with '?'.
        if (IMReadApplication.isNightMode) {
            return url + "?theme=night";
        } else {
            return url;
        }
    }

    public static String MiguSms(String code, String rediUrl, CMIntentInfoEntity entity, String cm) {
        // rediUrl is encoded because it is itself a URL whose '?', '&' and '/' would otherwise
        // merge with this query; code and cm go in as given. entity must be non-null because its
        // book and chapter ids are read.
        String url = "https://readapi.bookapp.example/api/v5/migu/login/sms?smsContent=" + code
                + "&cm=" + cm + "&redirectUrl=" + URLEncoder.encode(rediUrl) + "&bookId=" + entity.getBookid() + "&chapterId=" + entity.getChapterid();
        return url;
    }

    public static String MiguRecharge(String price) {
        // price is inserted exactly as the caller formats it, with no encoding or number check.
        String url = "https://readapi.bookapp.example/api/v5/migu/rechange?price=" + price;
        return url;
    }

    public static String MiguOrder(int firm, CMIntentInfoEntity entity, String cm, int num) {
        String url = "";
        // firm is always sent as count. When num equals defaultFirmNum (0 unless reassigned),
        // firmnum is left out; otherwise it is sent as num - 1, so num 3 gives &firmnum=2.
        if (num == defaultFirmNum) {
            url = "https://readapi.bookapp.example/api/v5/migu/orderPost?count=" + firm + "&book_id=" + entity.getBookid()
                    + "&chapter_id=" + entity.getChapterid() + "&cm=" + cm;
        } else {
            url = "https://readapi.bookapp.example/api/v5/migu/orderPost?count=" + firm + "&book_id=" + entity.getBookid()
                    + "&chapter_id=" + entity.getChapterid() + "&cm=" + cm + "&firmnum=" + (num - 1);
        }
        return url;
    }

    public static String MiguQuit() {
        String url = "https://readapi.bookapp.example/api/v5/migu/logout";
        return url;
    }

    public static String MiguChapter(String bookid, String index, String chapter, int flag) {
        // bookid, index and chapter become path segments in that order and flag is sent as
        // auto_pay; for example ("7", "1", "15", 0) gives chapter/7/1/15/index?auto_pay=0.
        String url = "https://readapi.bookapp.example/api/v5/chapter/" + bookid + "/" + index + "/"
                + chapter + "/index?auto_pay=" + flag;
        return url;
    }

    public static String BookBreathADlUrl(String bid) {
        String url = "https://readapi.bookapp.example/api/v5/book/breathe?bid=" + bid;
        return url;
    }

    public static String BookIntercutADlUrl(String bid, int page, int limit, String type) {
        if (!type.equals("asc") && !type.equals("desc"))
            new RuntimeException("the order type must 'asc' or 'desc' ");
        // page and limit go out as page and page_size, and vt is fixed at 9.
        String url = "https://readapi.bookapp.example/api/v5/book/intercut/list?bid=" + bid + "&page=" + page
                + "&page_size=" + limit + "&order_type=" + type + "&vt=9";
        return url;
    }

    public static String StatisticalADUrl(String id, String event, String position, String bid) {
        String url = "";
        // TextUtils.isEmpty treats null and "" alike, so either one leaves book_id out; any other
        // bid is appended as the last parameter.
        if (TextUtils.isEmpty(bid)) {
            url = "https://readapi.bookapp.example/api/v5/intercut/log?intercut_id=" + id + "&event=" + event + "&show_class=" + position;
        } else {
            url = "https://readapi.bookapp.example/api/v5/intercut/log?intercut_id="
                    + id + "&event=" + event + "&show_class=" + position + "&book_id=" + bid;
        }
        return url;
    }

    public static String BookChaptersUrl(String bid, int page, int pageSize, String type) {
        if (!type.equals("asc") && !type.equals("desc"))
            new RuntimeException("the order type must 'asc' or 'desc' ");
        // Uses the page and page_size names, unlike the pages and contents pair used by most list
        // addresses here; vt is fixed at 9.
        String url = "https://readapi.bookapp.example/api/v5/book/chapterlist?bid=" + bid + "&page=" + page + "&page_size=" + pageSize + "&order_type=" + type + "&vt=9";
        return url;
    }

    public static String BookDetailUrl(String bid, String spm, String scm) {
        String url = "https://readapi.bookapp.example/api/v5/book/introduce?bid=" + bid + "&spm=" + spm + "&scm=" + scm;
        return url;
    }

    public static String ReadHistoryDel() {
        String url = "https://readapi.bookapp.example/api/v5/me/recentReading/delete";
        return url;
    }

    public static String Aggrement_url() {
        // Reads the h5_appname resource through IMReadApplication.getInstance(), so the
        // application instance must already provide a context when this runs.
        String url = "http://m.bookapp.example/literary/compact.html?app=" + IMReadApplication.getInstance().getContext().getResources().getString(R.string.h5_appname);
        // The base already contains ?app=, so night mode is appended with '&'.
        if (IMReadApplication.isNightMode) {
            return url + "&night=true";
        } else {
            return url;
        }
    }

    public static String Login_url() {
        String url = "https://readapi.bookapp.example/api/v5/auth/login/custom";
        return url;
    }

    public static String Register_url() {
        String url = "https://readapi.bookapp.example/api/v5/auth/register";
        return url;
    }

    public static String Forgetpwd_url() {
        String url = "https://readapi.bookapp.example/api/v5/auth/reset/password";
        return url;
    }

    public static String Postheadportrait_url() {
        String url = "https://readapi.bookapp.example/api/v5/file/portraitImg";
        return url;
    }

    public static String ChangePwdUrl() {
        String url = "https://readapi.bookapp.example/api/v5/auth/update/password";
        return url;
    }

    public static String BindPhoneUrl() {
        String url = "https://readapi.bookapp.example/api/v5/auth/bind/update";
        return url;
    }

    public static String PersonaldataToServier() {
        String url = "https://readapi.bookapp.example/api/v5/auth/edit/info";
        return url;
    }

    /**
     * ThirdBindLoginUrl and ThirdLoginUrl return the same auth/login/sso address as separate
     * literals, so editing one leaves the other unchanged.
     */
    public static String ThirdBindLoginUrl() {
        String url = "https://readapi.bookapp.example/api/v5/auth/login/sso";
        return url;
    }

    public static String ThirdLoginUrl() {
        String url = "https://readapi.bookapp.example/api/v5/auth/login/sso";
        return url;
    }

    public static final String getCheckPushUrl() {
        // post_id is fixed in the literal, so every call returns the same address.
        return "https://readapi.bookapp.example/api/v5/postion/content?post_id=50";
    }

    public static String getNoticeRead() {
        return "https://readapi.bookapp.example/api/v5/news/notice/read";
    }

    public static String getLibUrl(String id) {
        String url = "https://readapi.bookapp.example/api/v5/book/lib/info?id=" + id;
        return url;
    }

    public static String getCityRead(String id) {
        String url = "https://readapi.bookapp.example/api/v5/read/activity/info?id=" + id;
        return url;
    }

    public static Map<String, String> getMapHeaders(Map<String, String> map) {
        // Creates a new CommonHeaderHelper on each call and returns whatever its
        // getMapCommonHeaders gives for map; no URL is built here.
        return new CommonHeaderHelper().getMapCommonHeaders(map);
    }

    // 签到
    public static final String getSignIn() {

        // Needs the application context for the h5_appname resource, and because the base already
        // has ?app=, night mode is appended with '&'.
        String url = "http://m.bookapp.example/literary/sign/?app=" + IMReadApplication.getInstance().getContext().getResources().getString(R.string.h5_appname);
        if (IMReadApplication.isNightMode) {
            return url + "&night=true";
        } else {
            return url;
        }
    }

    public static final String getNoticeMsgUrl(int page, int pageSize) {
        String url = "https://readapi.bookapp.example/api/v5/news/praise/list?pages=" + page + "&contents=" + pageSize;
        return url;
    }

    public static final String getNoticeUrl(int page, int pageSize) {
        String url = "https://readapi.bookapp.example/api/v5/news/notice/list?pages=" + page + "&contents=" + pageSize;
        return url;
    }

    public static final String getCommentsList(String content_id, int page, int contents, int type, String id) {
        // Values are concatenated in the order content_id, pages, contents, type, id; for example
        // ("9", 1, 20, 2, "0") gives review/list?content_id=9&pages=1&contents=20&type=2&id=0.
        String url = "https://readapi.bookapp.example/api/v5/review/list?content_id=" + content_id + "&pages=" + page + "&contents=" + contents + "&type=" + type + "&id=" + id;
        return url;
    }

    public static final String getPostCommentsUrl() {
        String url = "https://readapi.bookapp.example/api/v5/review/add";
        return url;
    }

    public static final String getPostBookSummaryUrl() {
        String url = "https://readapi.bookapp.example/api/v5/review/add/multi";
        return url;
    }

    public static final String getReport() {
        String url = "https://readapi.bookapp.example/api/v5/review/report";
        return url;
    }

    public static final String getZan(boolean type) {

        if (type) //点赞
            return "https://readapi.bookapp.example/api/v5/review/like/add";
        else   //取消点赞
            return "https://readapi.bookapp.example/api/v5/review/like/delete";
    }

    public static final String getDelNotice() {

        return "https://readapi.bookapp.example/api/v5/news/notice/delete";
    }

    public static final String getDelComments() {

        return "https://readapi.bookapp.example/api/v5/review/delete";
    }

    public static final String getNoPrompt() {

        return "https://readapi.bookapp.example/api/v5/news/praise/prompt";
    }

    public static final String getShareAchieve() {
        return "https://readapi.bookapp.example/api/v5/auth/share";
    }

    public static final String getSpringAds() {
        // activity_id and sign are fixed in the literal.
        return "https://readapi.bookapp.example/api/v5/acitivity/prize?activity_id=2&sign=1";
    }

    public static final String getAchieveJifen() {

        String url = "http://m.bookapp.example/literary/achievement/list.html";
        // The base has no query, so the night flag starts one with '?'.
        if (IMReadApplication.isNightMode) {
            return url + "?night=true";
        } else {
            return url;
        }
    }

    public static String getStudyList(int page) {
        // The page size comes from contentsPerPage at call time, not from an argument; page 4 with
        // the initial value gives study/list?pages=4&contents=20.
        String url = "https://readapi.bookapp.example/api/v5/study/list?pages=" + page + "&contents=" + contentsPerPage;
        return url;
    }

    public static String getStudyDetail(int page, String user, boolean myselfBooks) { // 如果不被其他人浏览，即本人浏览，则user_id 不传

        if (myselfBooks) {
            String url = "https://readapi.bookapp.example/api/v5/study/info?pages=" + page + "&contents=" + contentsPerPage;
            return url;
        } else {
            // user is appended as is, so a null user becomes the literal text user_id=null.
            String url = "https://readapi.bookapp.example/api/v5/study/info?pages=" + page + "&contents=" + contentsPerPage + "&user_id=" + user;
            return url;
        }

    }

    public static String getPubBookDetail(String isbn) {
        // Sends the ISBN as a query parameter, while getScanData puts it in the path of the same
        // db/book/info resource.
        String url = "https://readapi.bookapp.example/api/v5/db/book/info?isbn=" + isbn;
        return url;
    }

    public static String getScanData(String isbn) {
        String url = "https://readapi.bookapp.example/api/v5/db/book/info/" + isbn;
        return url;
    }

    public static final String upToken() {
        String url = "https://readapi.bookapp.example/api/v5/upToken";
        return url;
    }

    public static final String me() {
        String url = "https://readapi.bookapp.example/api/v5/me";
        return url;
    }

    public static String getPubBookSummary(String dbId, int page, int pageSize) {
        // A null or empty dbId drops the db_id filter; otherwise db_id comes first, so ("5", 2,
        // 10) gives digest/list?db_id=5&pages=2&contents=10.
        if (TextUtils.isEmpty(dbId)) {
            String url = "https://readapi.bookapp.example/api/v5/digest/list?pages=" + page + "&contents=" + pageSize;
            return url;
        } else {
            String url = "https://readapi.bookapp.example/api/v5/digest/list?db_id=" + dbId + "&pages=" + page + "&contents=" + pageSize;
            return url;
        }

    }

    public static String getVerificationData() {
        String url = "https://readapi.bookapp.example/api/v5/auth/key";

        return url;
    }

    public static final String editStudybook() {
        String url = "https://readapi.bookapp.example/api/v5/study/modify/name"; //修改推荐书单名字
        return url;
    }

    public static final String delPubBook() {
        String url = "https://readapi.bookapp.example/api/v5/study/delete/book"; // 删除推荐书单里面的书
        return url;
    }

    public static final String addPubBook() {
        String url = "https://readapi.bookapp.example/api/v5/study/add/book"; // 添加书单里面的书
        return url;
    }

    public static String AddMyTagUrl() {
        String url = "https://readapi.bookapp.example/api/v5/me/label/add";
        return url;
    }

    public static String DeteteMyTagUrl() {
        String url = "https://readapi.bookapp.example/api/v5/me/label/delete";
        return url;
    }

    public static String MyTagUrl() {
        String url = "https://readapi.bookapp.example/api/v5/me/label/list";
        return url;
    }

    public static String ADD_ORDER() {
        // ADD_ORDER, PayZfbUrl and PayPhoneVerialfy all return the same pay address, while
        // PayWeChatUrl uses cert/pay; each is its own literal, so editing one does not change the
        // others.
        String url = "https://readapi.bookapp.example/api/v5/pay";
        return url;
    }

    public static String PayZfbUrl() {
        String url = "https://readapi.bookapp.example/api/v5/pay";
        return url;
    }

    public static String PayWeChatUrl() {
        String url = "https://readapi.bookapp.example/api/v5/cert/pay";
        return url;
    }

    public static String MiguPayBookInfo() { //咪咕支付详情
        String url = "https://readapi.bookapp.example/api/v5/order/log";
        return url;
    }

    public static String PayAidouCheck() {
        String url = "https://readapi.bookapp.example/api/v5/pay/impay/check";
        return url;
    }

    public static String CHECK_ORDER() {
        // Returns the same address as PayAidouCheck.
        String url = "https://readapi.bookapp.example/api/v5/pay/impay/check";
        return url;
    }

    public static String PayAidouVer() {
        String url = "https://readapi.bookapp.example/api/v5/pay/impay/verify";
        return url;
    }

    public static String PayAidouVerAgain() {
        String url = "https://readapi.bookapp.example/api/v5/pay/impay/yzm";
        return url;
    }

    public static String PayPhoneListUrl(String number) {
        // number is sent as orderno without encoding.
        String url = "https://readapi.bookapp.example/api/v5/auth/balance/list?orderno=" + number;
        return url;
    }

    public static String PayPhoneVerialfy() {
        String url = "https://readapi.bookapp.example/api/v5/pay";
        return url;
    }

    public static String BookListCollUrl(boolean type) {

        if (type) //收藏书单
            return "https://readapi.bookapp.example/api/v5/bookSheet/collection/add";
        else      //取消收藏书单
            return "https://readapi.bookapp.example/api/v5/bookSheet/collection/delete";
    }

    public static String NearReadUrl(int page, int contents) {
        // Takes the page and size from the caller instead of the static startPage and
        // contentsPerPage that NearreaderUrl reads for the same path.
        String url = "https://readapi.bookapp.example/api/v5/me/recentReading?pages=" + page + "&contents=" + contents;
        return url;
    }

    public static String PARTICULAR(int page) {
        // The page size is fixed at 20 here and does not follow contentsPerPage.
        String url = "https://readapi.bookapp.example/api/v5/me/particulars?pages=" + page + "&contents=20";
        return url;
    }

    public static String PageUrl(int id, int block_id, int contents) {

        String url = "https://readapi.bookapp.example/api/v5/page/content?page_id=" + id + "&blocks=" + block_id + "&pages=" + contents;
        return url;
    }

    public static String ContentUrl(int block_id, int id, int contents, int pages, String spm, String scm) {
        // block_id and id are sent as block_id and page_id, contents as the page size and pages as
        // the page number, followed by spm and scm unencoded.
        String url = "https://readapi.bookapp.example/api/v5/block/content?block_id=" + block_id + "&page_id=" + id + "&contents=" + contents + "&pages=" + pages + "&spm=" + spm + "&scm=" + scm;
        return url;
    }

    public static String MyAchievementUrl(String user_id) {
        // System.currentTimeMillis() / 1000 / 60 / 60 / 24 is the count of whole days since the
        // Unix epoch in UTC, added as a bare query item, so the URL text changes once a day;
        // 172,800,000 ms gives 2. The base already has a query, so night mode below uses '&'.
        String url = "http://m.bookapp.example/literary/achievement/readHistory.html?user_id=" + user_id + "&referer=2" + "&"
                + (System.currentTimeMillis() / 1000 / 60 / 60 / 24) + "&app=" + IMReadApplication.getInstance().getContext().getResources().getString(R.string.h5_appname);
        if (IMReadApplication.isNightMode) {
            return url + "&night=true";
        } else {
            return url;
        }
    }

    public static String MyAchieveHelpUrl() {
        // Unlike the other achievement pages, this one adds no night-mode flag.
        String url = "http://m.bookapp.example/literary/achievement/detail.html";

        return url;
    }

    public static String BoughtBookListUrl(int page, int pageSize) {
        String url = "https://readapi.bookapp.example/api/v5/purchased/list?pages=" + page + "&contents=" + pageSize;
        return url;
    }

    // 书签管理
    public static String BookmarksManagementUrl(int page, int pageSize) {
        // Uses the same bookMark/list path as BookMarkUrl, but without a book_id and with pages
        // placed first.
        String url = "https://readapi.bookapp.example/api/v5/bookMark/list?pages=" + page + "&contents=" + pageSize;
        return url;
    }

    public static String ReadLogUpload() {
        String url = "https://readapi.bookapp.example/api/v5/upload/log";
        return url;
    }

    /**
     * startPage and contentsPerPage are public and mutable. NearreaderUrl reads both, and
     * getStudyList and getStudyDetail read contentsPerPage, each at call time, so assigning these
     * fields changes every later URL from those methods.
     */
    public static int startPage = 1;
    public static int contentsPerPage = 20;
}
