/*
 * Holds a record of text fields, integer ratings and counters, and a list of PurchaseListEntity
 * items, and lets Android move the whole record through a Parcel. writeToParcel writes the
 * single-valued fields in a fixed sequence and the purchase list last. The protected Parcel
 * constructor reads them back in that same sequence, and CREATOR gives the framework access to
 * that constructor. Each list item is flattened and rebuilt through its own Parcelable code, so
 * that type's format is nested inside this one. Every other member is a plain getter or setter
 * over one field.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Implements Parcelable directly with no base class, so the fields declared here are the whole
 * parcelled state.
 */
public class PubBookEntity implements Parcelable {

    /**
     * The four rating values are ints and hold whole numbers only. They are written and read
     * first, in the order max, numRaters, average, min.
     */
    private int rating_max;
    private int rating_numRaters;
    private int rating_average;
    private int rating_min;
    private String subtitle;
    private String author;
    private String pubdate;
    private String book_tag;
    private String origin_title;
    private String cover_image;
    private String binding;
    private String translator;
    private String catalog;
    private String pages;
    private String cover_small;
    private String cover_large;
    private String cover_medium;
    private String alt;
    private String id_douban;
    private String publisher;
    private String isbn10;
    private String isbn13;
    private String title;
    private String url_douban;
    private String alt_title;
    private String author_intro;
    private String summary;
    private String price;
    private String id;
    private String book_id;
    private int review_status;
    private int review_num;
    private int type;
    private int is_onshelf;
    /**
     * Starts as an empty list, so a new entity returns an empty list from getBuy_list rather than
     * null. setBuy_list can still replace it with null.
     */
    private ArrayList<PurchaseListEntity> buy_list = new ArrayList<>();
    /**
     * Declared after buy_list but written and read before it. The parcel order, not the
     * declaration order, is what both sides must share.
     */
    private String share_url;

    /**
     * Returns 0, so the parcel is not flagged as holding file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 35 single values in sequence and then the list. flags is not used here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rating_max);
        dest.writeInt(this.rating_numRaters);
        dest.writeInt(this.rating_average);
        dest.writeInt(this.rating_min);
        dest.writeString(this.subtitle);
        dest.writeString(this.author);
        dest.writeString(this.pubdate);
        dest.writeString(this.book_tag);
        dest.writeString(this.origin_title);
        dest.writeString(this.cover_image);
        dest.writeString(this.binding);
        dest.writeString(this.translator);
        dest.writeString(this.catalog);
        dest.writeString(this.pages);
        dest.writeString(this.cover_small);
        dest.writeString(this.cover_large);
        dest.writeString(this.cover_medium);
        dest.writeString(this.alt);
        dest.writeString(this.id_douban);
        dest.writeString(this.publisher);
        dest.writeString(this.isbn10);
        dest.writeString(this.isbn13);
        dest.writeString(this.title);
        dest.writeString(this.url_douban);
        dest.writeString(this.alt_title);
        dest.writeString(this.author_intro);
        dest.writeString(this.summary);
        dest.writeString(this.price);
        dest.writeString(this.id);
        dest.writeString(this.book_id);
        dest.writeInt(this.review_status);
        dest.writeInt(this.review_num);
        dest.writeInt(this.type);
        dest.writeInt(this.is_onshelf);
        dest.writeString(this.share_url);
        // writeTypedList records the list size, or a null marker when buy_list is null, and then
        // writes each element through its own writeToParcel. For example, a two-item list writes a
        // count of 2 followed by both items.
        dest.writeTypedList(buy_list);
    }

    /**
     * Leaves strings null, numbers 0 and buy_list empty, ready to be filled through setters.
     */
    public PubBookEntity() {
    }

    /**
     * Reads in exactly the write order. After the four rating ints comes subtitle, so inserting a
     * field in writeToParcel without inserting it here would hand subtitle's data to the wrong
     * field.
     */
    protected PubBookEntity(Parcel in) {
        this.rating_max = in.readInt();
        this.rating_numRaters = in.readInt();
        this.rating_average = in.readInt();
        this.rating_min = in.readInt();
        this.subtitle = in.readString();
        this.author = in.readString();
        this.pubdate = in.readString();
        this.book_tag = in.readString();
        this.origin_title = in.readString();
        this.cover_image = in.readString();
        this.binding = in.readString();
        this.translator = in.readString();
        this.catalog = in.readString();
        this.pages = in.readString();
        this.cover_small = in.readString();
        this.cover_large = in.readString();
        this.cover_medium = in.readString();
        this.alt = in.readString();
        this.id_douban = in.readString();
        this.publisher = in.readString();
        this.isbn10 = in.readString();
        this.isbn13 = in.readString();
        this.title = in.readString();
        this.url_douban = in.readString();
        this.alt_title = in.readString();
        this.author_intro = in.readString();
        this.summary = in.readString();
        this.price = in.readString();
        this.id = in.readString();
        this.book_id = in.readString();
        this.review_status = in.readInt();
        this.review_num = in.readInt();
        this.type = in.readInt();
        this.is_onshelf = in.readInt();
        // share_url is read before the list because it was written before it.
        this.share_url = in.readString();
        // Rebuilds the list with PurchaseListEntity.CREATOR, replacing the empty list from the
        // field initializer. The result is null, not empty, when buy_list was null on the sending
        // side.
        this.buy_list = in.createTypedArrayList(PurchaseListEntity.CREATOR);
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel reuses the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<PubBookEntity> CREATOR = new Creator<PubBookEntity>() {
        @Override
        public PubBookEntity createFromParcel(Parcel source) {
            return new PubBookEntity(source);
        }

        @Override
        public PubBookEntity[] newArray(int size) {
            return new PubBookEntity[size];
        }
    };

    public String getAlt() {
        return alt;
    }

    public String getAlt_title() {
        return alt_title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_intro() {
        return author_intro;
    }

    public String getBinding() {
        return binding;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_tag() {
        return book_tag;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items changes this entity and what
     * writeToParcel later writes.
     */
    public ArrayList<PurchaseListEntity> getBuy_list() {
        return buy_list;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCover_large() {
        return cover_large;
    }

    public String getCover_medium() {
        return cover_medium;
    }

    public String getCover_small() {
        return cover_small;
    }

    public String getId() {
        return id;
    }

    public String getId_douban() {
        return id_douban;
    }

    public int getIs_onshelf() {
        return is_onshelf;
    }

    public String getIsbn10() {
        return isbn10;
    }

    public String getIsbn13() {
        return isbn13;
    }

    public String getOrigin_title() {
        return origin_title;
    }

    public String getPages() {
        return pages;
    }

    public String getPrice() {
        return price;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getRating_average() {
        return rating_average;
    }

    public int getRating_max() {
        return rating_max;
    }

    public int getRating_min() {
        return rating_min;
    }

    public int getRating_numRaters() {
        return rating_numRaters;
    }

    public int getReview_num() {
        return review_num;
    }

    public int getReview_status() {
        return review_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslator() {
        return translator;
    }

    public int getType() {
        return type;
    }

    public String getUrl_douban() {
        return url_douban;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setAlt_title(String alt_title) {
        this.alt_title = alt_title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_intro(String author_intro) {
        this.author_intro = author_intro;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_tag(String book_tag) {
        this.book_tag = book_tag;
    }

    /**
     * Stores the given list reference without copying, so later changes through the caller's
     * reference show up here. null is accepted.
     */
    public void setBuy_list(ArrayList<PurchaseListEntity> buy_list) {
        this.buy_list = buy_list;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCover_large(String cover_large) {
        this.cover_large = cover_large;
    }

    public void setCover_medium(String cover_medium) {
        this.cover_medium = cover_medium;
    }

    public void setCover_small(String cover_small) {
        this.cover_small = cover_small;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_douban(String id_douban) {
        this.id_douban = id_douban;
    }

    public void setIs_onshelf(int is_onshelf) {
        this.is_onshelf = is_onshelf;
    }

    public void setIsbn10(String isbn10) {
        this.isbn10 = isbn10;
    }

    public void setIsbn13(String isbn13) {
        this.isbn13 = isbn13;
    }

    public void setOrigin_title(String origin_title) {
        this.origin_title = origin_title;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Accepts only an int, so a fractional average must be converted by the caller before it is
     * stored.
     */
    public void setRating_average(int rating_average) {
        this.rating_average = rating_average;
    }

    public void setRating_max(int rating_max) {
        this.rating_max = rating_max;
    }

    public void setRating_min(int rating_min) {
        this.rating_min = rating_min;
    }

    public void setRating_numRaters(int rating_numRaters) {
        this.rating_numRaters = rating_numRaters;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslator(String translator) {
        this.translator = translator;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Like every setter here, this only assigns its own field. None of them changes the parcel
     * order or touches buy_list.
     */
    public void setUrl_douban(String url_douban) {
        this.url_douban = url_douban;
    }
}
