/*
 * Holds one content item as a flat set of string and number fields, each with a getter and setter,
 * and lets Android pass the item between components by flattening it into a Parcel. writeToParcel
 * writes every declared field in a fixed sequence, and the protected Parcel constructor reads them
 * back in that same sequence. CREATOR gives the framework access to that constructor. The two
 * sequences together form the wire format, so adding, removing or retyping a field means changing
 * both at the same position. getBrief is the one accessor that returns a transformed value rather
 * than the stored field.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.utils.TextFilter;
import com.ixlara.corelibrary.vo.BaseVo;

/**
 * Extends BaseVo and implements Parcelable. The parcel methods below touch only the fields
 * declared in this class and never call into BaseVo, so whatever state BaseVo may hold is not
 * carried across a parcel round trip.
 */
public class ContentEntity extends BaseVo implements Parcelable {

    /**
     * Strings move through writeString/readString, which carry null as null. Int fields default to
     * 0 and come back as 0 when never set. No field is checked on set.
     */
    private String keywords;
    private int count;
    private String image_url;
    private String chapter_name;
    private String recent_time;
    private String modify_time;
    private String collect_uv;
    private int playorder;
    private int chapter_offset;
    private String update_time;
    private String source_adId;
    private int locate;
    private String content_id;
    private int type;
    private int intercut_source;
    private int source_contentid;
    private int intercut_type;
    private String name;
    private String intercut_url;
    private int intercut_style;
    private String recommend_words;
    private String title_color;
    private String redirect_url;
    private String packgeName;
    private String mainActivity;
    private int show_class;
    private String source_id;
    private String source_bid;
    private String author;
    private String short_sub_title;
    private String long_sub_title;
    private String tag;
    private int status;
    /**
     * click_count is the only long field, so it alone uses writeLong/readLong. Changing its type
     * on just one side would misalign every field read after it.
     */
    private long click_count;
    private String word_count;
    private String score;
    private String font_color;
    private int free_chaptercount;
    private int skip_flag;
    private String brief;
    private String price;
    private int charge_mode;
    private int isOnShelf;
    private String mark_time;
    private String chapter_id;
    private String first_chapter_id;
    private String relation_id;
    private String button_name;
    private String ad_book_id;
    /**
     * The explicit 0 matches the int default, so a new entity and one whose review_status was
     * never set both report 0.
     */
    private int review_status = 0;
    private String id;
    /**
     * In the parcel this flag travels as one byte: 1 for true and 0 for false.
     */
    private boolean isChecked = false;//选中状态
    private String background_url;

    /**
     * Leaves every field at its default (null strings, 0 numbers, isChecked false) so the entity
     * can be filled through the setters.
     */
    public ContentEntity() {
    }

    /**
     * Returns 0, so the parcel is not flagged as holding file descriptors; every field here is a
     * primitive or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values one after another with no names or tags. The constructor can only rebuild the
     * object by reading the same types in the same order. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example of the coupling: keywords is written first as a string and count second as an
        // int. The constructor must call readString and then readInt. Calling readInt first would
        // misread the string's bytes as the count and shift every later field.
        dest.writeString(this.keywords);
        dest.writeInt(this.count);
        dest.writeString(this.image_url);
        dest.writeString(this.chapter_name);
        dest.writeString(this.recent_time);
        dest.writeString(this.modify_time);
        dest.writeString(this.collect_uv);
        dest.writeInt(this.playorder);
        dest.writeInt(this.chapter_offset);
        dest.writeString(this.update_time);
        dest.writeString(this.source_adId);
        dest.writeInt(this.locate);
        dest.writeString(this.content_id);
        dest.writeInt(this.type);
        dest.writeInt(this.intercut_source);
        dest.writeInt(this.source_contentid);
        dest.writeInt(this.intercut_type);
        dest.writeString(this.name);
        dest.writeString(this.intercut_url);
        dest.writeInt(this.intercut_style);
        dest.writeString(this.recommend_words);
        dest.writeString(this.title_color);
        dest.writeString(this.redirect_url);
        dest.writeString(this.packgeName);
        dest.writeString(this.mainActivity);
        dest.writeInt(this.show_class);
        dest.writeString(this.source_id);
        dest.writeString(this.source_bid);
        dest.writeString(this.author);
        dest.writeString(this.short_sub_title);
        dest.writeString(this.long_sub_title);
        dest.writeString(this.tag);
        dest.writeInt(this.status);
        dest.writeLong(this.click_count);
        dest.writeString(this.word_count);
        dest.writeString(this.score);
        dest.writeString(this.font_color);
        dest.writeInt(this.free_chaptercount);
        dest.writeInt(this.skip_flag);
        // Writes the raw brief field, not getBrief's formatted value. The receiving side therefore
        // holds the same unformatted text and formats it again in its own getBrief.
        dest.writeString(this.brief);
        dest.writeString(this.price);
        dest.writeInt(this.charge_mode);
        dest.writeInt(this.isOnShelf);
        dest.writeString(this.mark_time);
        dest.writeString(this.chapter_id);
        dest.writeString(this.first_chapter_id);
        dest.writeString(this.relation_id);
        dest.writeString(this.button_name);
        dest.writeString(this.ad_book_id);
        dest.writeInt(this.review_status);
        dest.writeString(this.id);
        // Turns the flag into a byte, e.g. true becomes 1, because the constructor rebuilds it by
        // comparing the byte with 0.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        // background_url is written last. A field appended after it must also be read after
        // background_url in the constructor.
        dest.writeString(this.background_url);
    }

    /**
     * Rebuilds an entity from a Parcel filled by writeToParcel. Being protected, it is reachable
     * from CREATOR, subclasses and this package; other callers go through CREATOR.
     */
    protected ContentEntity(Parcel in) {
        // Each read takes the next value from the parcel's current position, so this list must
        // mirror writeToParcel line for line, e.g. keywords, count, image_url in that order.
        this.keywords = in.readString();
        this.count = in.readInt();
        this.image_url = in.readString();
        this.chapter_name = in.readString();
        this.recent_time = in.readString();
        this.modify_time = in.readString();
        this.collect_uv = in.readString();
        this.playorder = in.readInt();
        this.chapter_offset = in.readInt();
        this.update_time = in.readString();
        this.source_adId = in.readString();
        this.locate = in.readInt();
        this.content_id = in.readString();
        this.type = in.readInt();
        this.intercut_source = in.readInt();
        this.source_contentid = in.readInt();
        this.intercut_type = in.readInt();
        this.name = in.readString();
        this.intercut_url = in.readString();
        this.intercut_style = in.readInt();
        this.recommend_words = in.readString();
        this.title_color = in.readString();
        this.redirect_url = in.readString();
        this.packgeName = in.readString();
        this.mainActivity = in.readString();
        this.show_class = in.readInt();
        this.source_id = in.readString();
        this.source_bid = in.readString();
        this.author = in.readString();
        this.short_sub_title = in.readString();
        this.long_sub_title = in.readString();
        this.tag = in.readString();
        this.status = in.readInt();
        // readLong pairs with writeLong for click_count. Every other numeric field is read as an
        // int.
        this.click_count = in.readLong();
        this.word_count = in.readString();
        this.score = in.readString();
        this.font_color = in.readString();
        this.free_chaptercount = in.readInt();
        this.skip_flag = in.readInt();
        this.brief = in.readString();
        this.price = in.readString();
        this.charge_mode = in.readInt();
        this.isOnShelf = in.readInt();
        this.mark_time = in.readString();
        this.chapter_id = in.readString();
        this.first_chapter_id = in.readString();
        this.relation_id = in.readString();
        this.button_name = in.readString();
        this.ad_book_id = in.readString();
        this.review_status = in.readInt();
        this.id = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true and the 0 written for false
        // both round-trip exactly.
        this.isChecked = in.readByte() != 0;
        this.background_url = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<ContentEntity> CREATOR = new Creator<ContentEntity>() {
        @Override
        public ContentEntity createFromParcel(Parcel source) {
            return new ContentEntity(source);
        }

        @Override
        public ContentEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, ready for the framework
            // to fill.
            return new ContentEntity[size];
        }
    };

    public String getAd_book_id() {
        return ad_book_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getBackground_url() {
        return background_url;
    }

    /**
     * Unlike the other getters, this passes the stored brief through TextFilter.formatBookBrief,
     * so the result can differ from what setBrief stored. The formatting runs on every call, not
     * once.
     */
    public String getBrief() {
        return TextFilter.formatBookBrief(brief);
    }

    public String getButton_name() {
        return button_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getChapter_offset() {
        return chapter_offset;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public long getClick_count() {
        return click_count;
    }

    public String getCollect_uv() {
        return collect_uv;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getCount() {
        return count;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public String getFont_color() {
        return font_color;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIntercut_source() {
        return intercut_source;
    }

    public int getIntercut_style() {
        return intercut_style;
    }

    public int getIntercut_type() {
        return intercut_type;
    }

    public String getIntercut_url() {
        return intercut_url;
    }

    /**
     * Returns the stored int as is; this class defines no named values for it.
     */
    public int getIsOnShelf() {
        return isOnShelf;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLocate() {
        return locate;
    }

    public String getLong_sub_title() {
        return long_sub_title;
    }

    public String getMainActivity() {
        return mainActivity;
    }

    public String getMark_time() {
        return mark_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getName() {
        return name;
    }

    public String getPackgeName() {
        return packgeName;
    }

    public int getPlayorder() {
        return playorder;
    }

    public String getPrice() {
        return price;
    }

    public String getRecent_time() {
        return recent_time;
    }

    public String getRecommend_words() {
        return recommend_words;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public int getReview_status() {
        return review_status;
    }

    public String getScore() {
        return score;
    }

    public String getShort_sub_title() {
        return short_sub_title;
    }

    public int getShow_class() {
        return show_class;
    }

    public int getSkip_flag() {
        return skip_flag;
    }

    public String getSource_adId() {
        return source_adId;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public int getSource_contentid() {
        return source_contentid;
    }

    public String getSource_id() {
        return source_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle_color() {
        return title_color;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWord_count() {
        return word_count;
    }

    /**
     * Boolean getter named isChecked rather than getIsChecked. Together with setChecked it manages
     * the selection flag, which is parcelled and so survives passing the entity on.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Every setter below stores its argument as given, with no check or copy. A null string is
     * kept and later written to the parcel as null.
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
     * Stores the text unchanged; any formatting happens later in getBrief.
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
     * The parameter is named checked, so the field isChecked can be assigned without a this.
     * qualifier.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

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

    public void setId(String id) {
        this.id = id;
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

    /**
     * Replaces the 0 set at declaration. Any int, including a negative one, is stored and
     * parcelled unchanged.
     */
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * word_count is held as a String while count is an int. Each setter keeps its field's type,
     * and the parcel methods use the matching writeString or writeInt.
     */
    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }
}
