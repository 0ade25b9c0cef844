/*
 * A mutable record of one book or content item: text, image URLs, prices, counters, chapter
 * position and insert-related values, each exposed through a getter and a setter of the same name.
 * Nothing is checked or converted on the way in. The only accessor that transforms its value is
 * getBrief, which formats the stored raw text on every read. Fields that are never set read back
 * as null for strings and 0 for numbers.
 */
package info.bribelor.libraryinformation.book;

import com.ixlara.corelibrary.utils.TextFilter;

/**
 * Declared final, so it cannot be subclassed. It has only the implicit no-argument constructor and
 * does not override equals, so two instances with the same values still compare unequal by
 * identity.
 */
public final class BookInfo {

    /**
     * Accessors repeat each field name exactly, underscores included (for example
     * getShort_sub_title), so renaming a field means renaming its getter and setter to match.
     */
    private String short_sub_title;
    /**
     * An int with no range check; an unset type reads as 0, the same as an explicit 0.
     */
    private int    type;
    private String name;
    /**
     * Kept as a String and never parsed here, so any numeric handling or formatting of the price
     * is up to the caller.
     */
    private String price;
    /**
     * Holds the raw text exactly as passed to setBrief; only getBrief applies formatting.
     */
    private String brief;
    private String content_id;
    private String ad_book_id;
    private String keywords;
    private String long_sub_title;
    private String image_url;
    private int    status;
    private String background_url;
    /**
     * Like price, a String with no parsing, so a value such as "8.5" is passed through unchanged.
     */
    private String score;
    private String tag;
    private String source_adId;
    private String recommend_words; //推荐语
    private String font_color;
    private String intercut_url;
    private String redirect_url;
    /**
     * recent_time, modify_time, update_time and mark_time are all plain Strings; no date parsing
     * or comparison happens in this class.
     */
    private String recent_time;   //最近时间
    private String collect_uv;
    private String modify_time;
    private String button_name;
    private String relation_id;
    /**
     * An int that defaults to 0; no setter limits its range.
     */
    private int    count;
    private String mainActivity;
    private int    skip_flag;//跳过标志
    private String update_time;//更新时间
    private String source_bid;//来源书籍ID
    private String mark_time;//标记时间
    private int intercut_source;//插屏来源
    /**
     * word_count is a String even though the other counts are ints, so sums or comparisons need
     * the caller to parse it first.
     */
    private String word_count;//书籍字数
    private String title_color;
    ///////////////////////////////////////////////////////////////////////////
    // 评论
    ///////////////////////////////////////////////////////////////////////////
    private int review_status = 0; //评审状态
    /**
     * The explicit 0 on these two fields matches Java's default, so an unset review field and a
     * zero review field cannot be told apart.
     */
    private int review_num    = 0; //评论数目


    private String chapter_id;
    /**
     * The field name is spelled packgeName, and its accessors use the same spelling.
     */
    private String packgeName;
    private String first_chapter_id;
    private int           free_chaptercount;
    private int           source_contentid;
    private int           charge_mode;
    /**
     * The only long field; setClick_count takes a long, so large counts are not cut to 32 bits
     * here.
     */
    private long          click_count;  //点击数
    /**
     * Stored as an int, not a boolean, so any nonzero value is kept as given; getIsOnShelf returns
     * it unchanged.
     */
    private int           isOnShelf; // 是否在书架上
    private int           show_class;
    private String        source_id;
    private int           intercut_type;
    private int           intercut_style;
    private int           locate;
    private int           chapter_offset;
    private int           playorder;
    private String        author;
    private String        chapter_name;

    public String getSource_adId() {
        return source_adId;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getCollect_uv() {
        return collect_uv;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public String getIntercut_url() {
        return intercut_url;
    }

    public int getSource_contentid() {
        return source_contentid;
    }

    public String getTitle_color() {
        return title_color;
    }

    public String getWord_count() {
        return word_count;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public int getIntercut_type() {
        return intercut_type;
    }

    public int getIntercut_source() {
        return intercut_source;
    }

    public int getIsOnShelf() {
        return isOnShelf;
    }

    public long getClick_count() {
        return click_count;
    }

    public String getRecent_time() {
        return recent_time;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public String getFont_color() {
        return font_color;
    }

    /**
     * 获取短副标题
     */
    public String getShort_sub_title() {
        return short_sub_title;
    }

    public String getContent_id() {
        return content_id;
    }

    /**
     * @return 广告书籍ID
     */
    public String getAd_book_id() {
        return ad_book_id;
    }

    /**
     * 获取标签
     */
    public String getTag() {
        return tag;
    }

    /**
     * 获取格式化后的书籍简介文本
     */
    public String getBrief() {
           // Runs TextFilter.formatBookBrief on the stored field at every call, so a value given
           // to setBrief may not read back unchanged, and the formatting is redone on each read.
           return TextFilter.formatBookBrief(brief);
    }

    public String getMark_time() {
        return mark_time;
    }

    /**
     * 获取资源类别
     */
    public int getType() {
        return type;
    }

    /**
     * 获取关键词
     */
    public String getKeywords() {
        return keywords;
    }

    /**
     * @return 读取书籍的单价
     */
    public String getPrice() {
        return price;
    }


    /**
     * 获得图书标题
     */
    public String getName() {
        return name;
    }


    /**
     * @return 图书长副标题
     */
    public String getLong_sub_title() {
        return long_sub_title;
    }

    public String getButton_name() {
        return button_name;
    }

    /**
     * 图书封面 URL
     */
    public String getImage_url() {
        return image_url;
    }

    /**
     * 书籍状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 背景图 URL
     */
    public String getBackground_url() {
        return background_url;
    }

    public int getReview_status() {
        return review_status;
    }

    public int getReview_num() {
        return review_num;
    }

    /**
     * 书籍评分
     */
    public String getScore() {
        return score;
    }

    /**
     * 获取书籍的推荐语
     */
    public String getRecommend_words() {
        return recommend_words;
    }

    public String getAuthor() {
        return author;
    }

    public String getRelation_id() {
        return relation_id;
    }

    /**
     * @return 获取第一章节ID
     */

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public String getModify_time() {
        return modify_time;
    }

    public int getCount() {
        return count;
    }

    /**
     * @return 章节id
     */
    public String getChapter_id() {
        return chapter_id;
    }

    public String getMainActivity() {
        return mainActivity;
    }

    public int getSkip_flag() {
        return skip_flag;
    }

    /**
     * 获取更新时间
     */
    public String getUpdate_time() {
        return update_time;
    }


    /**
     * 获取定位
     */
    public int getLocate() {
        return locate;
    }

    /**
     * 获取章节偏移量
     */
    public int getChapter_offset() {
        return chapter_offset;
    }

    /**
     * 获取章节序号
     */
    public int getPlayorder() {
        return playorder;
    }


    /**
     * 获取章节名称
     */
    public String getChapter_name() {
        return chapter_name;
    }



    public int getIntercut_style() {
        return intercut_style;
    }


    /**
     * @return 包名
     */
    public String getPackgeName() {
        return packgeName;
    }
    public int getShow_class() {
        return show_class;
    }

    /**
     * Like every setter below, this stores the argument as given, null included, with no checks
     * and nothing else changed.
     */
    public void setAd_book_id(String ad_book_id) {
        this.ad_book_id = ad_book_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    /**
     * Stores the text unformatted; formatting waits until getBrief is called.
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_offset(int chapter_offset) {
        this.chapter_offset = chapter_offset;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    /**
     * Takes a long to match the field's width.
     */
    public void setClick_count(long click_count) {
        this.click_count = click_count;
    }

    public void setCollect_uv(String collect_uv) {
        this.collect_uv = collect_uv;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIntercut_source(int intercut_source) {
        this.intercut_source = intercut_source;
    }

    public void setIntercut_style(int intercut_style) {
        this.intercut_style = intercut_style;
    }

    public void setIntercut_type(int intercut_type) {
        this.intercut_type = intercut_type;
    }

    public void setIntercut_url(String intercut_url) {
        this.intercut_url = intercut_url;
    }

    /**
     * Any int is accepted; no flag values are enforced here.
     */
    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocate(int locate) {
        this.locate = locate;
    }

    public void setLong_sub_title(String long_sub_title) {
        this.long_sub_title = long_sub_title;
    }

    public void setMainActivity(String mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps the packgeName spelling of the field it sets.
     */
    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public void setPlayorder(int playorder) {
        this.playorder = playorder;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecent_time(String recent_time) {
        this.recent_time = recent_time;
    }

    public void setRecommend_words(String recommend_words) {
        this.recommend_words = recommend_words;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShort_sub_title(String short_sub_title) {
        this.short_sub_title = short_sub_title;
    }

    public void setShow_class(int show_class) {
        this.show_class = show_class;
    }

    public void setSkip_flag(int skip_flag) {
        this.skip_flag = skip_flag;
    }

    public void setSource_adId(String source_adId) {
        this.source_adId = source_adId;
    }

    public void setSource_bid(String source_bid) {
        this.source_bid = source_bid;
    }

    public void setSource_contentid(int source_contentid) {
        this.source_contentid = source_contentid;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    /**
     * Any int is accepted for type; no set of allowed values is checked here.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The time is stored as the String given, with no parsing or format check.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * The word count stays a String; no numeric check is made.
     */
    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }
}
