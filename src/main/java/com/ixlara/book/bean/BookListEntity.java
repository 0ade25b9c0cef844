/*
 * Holds one book sheet: its id, name and brief, counts, times, image and share URLs, review
 * fields, owner fields and the ContentEntity items it lists. It is Parcelable. The parcel format
 * covers fourteen scalar fields plus the content list, written by writeToParcel and read back in
 * the same order by the Parcel constructor. grade_name, grade_url, user_id, user_name and
 * user_image_url are outside that format, so an instance rebuilt through CREATOR has them null.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BookListEntity implements Parcelable{
	private String sheet_id;
	private int content_cnt;
	private String sheet_name;
	private String sheet_brief;
	private int collect_uv;
	private String modify_time;
	private String update_time;
	private int collection;
	private int content_type;
	private String image_url;
	private String share_url;
	private int type;
	private int review_status;
	private int review_num;
	private String grade_name;
	private String grade_url;
	private String user_id;
	private String user_name;
	private String user_image_url;
	

	/**
	 * Starts empty for new instances; replaced wholesale when an instance is read from a parcel.
	 */
	private ArrayList<ContentEntity> content=new ArrayList<ContentEntity>();
	
	/**
	 * Parcel and Intent extras call this to rebuild instances; newArray only allocates an array of
	 * nulls.
	 */
	public static final Creator<BookListEntity> CREATOR = new Creator<BookListEntity>() {
		public BookListEntity createFromParcel(Parcel source) {
			BookListEntity info = new BookListEntity(source);
			return info;
		}

		public BookListEntity[] newArray(int size) {
			return new BookListEntity[size];
		}
	};

	/**
	 * The order mirrors writeToParcel: string, int, string, string, int, string, string, int, int,
	 * string, string, int, int, int, then the list. Any mismatch shifts every later value.
	 */
	protected BookListEntity(Parcel source) {
		sheet_id=source.readString();
		content_cnt=source.readInt();
		sheet_name=source.readString();
		sheet_brief=source.readString();
		collect_uv=source.readInt();
		modify_time=source.readString();
		update_time=source.readString();
		collection=source.readInt();
		content_type=source.readInt();
		image_url=source.readString();
		share_url=source.readString();
		type=source.readInt();
		review_status=source.readInt();
		review_num=source.readInt();
		// createTypedArrayList returns null when a null list was written, so content can be null
		// after unparcelling.
		content=source.createTypedArrayList(ContentEntity.CREATOR);
	}

	public BookListEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(sheet_id);
		parcel.writeInt(content_cnt);
		parcel.writeString(sheet_name);
		parcel.writeString(sheet_brief);
		parcel.writeInt(collect_uv);
		parcel.writeString(modify_time);
		parcel.writeString(update_time);
		parcel.writeInt(collection);
		parcel.writeInt(content_type);
		parcel.writeString(image_url);
		parcel.writeString(share_url);
		parcel.writeInt(type);
		parcel.writeInt(review_status);
		parcel.writeInt(review_num);
		// Each item is written by ContentEntity's own writeToParcel and must match
		// ContentEntity.CREATOR on the read side.
		parcel.writeTypedList(content);
	}

	public int getCollect_uv() {
		return collect_uv;
	}

	public int getCollection() {
		return collection;
	}

	/**
	 * Returns the live list, so changes made through it alter this entity and anything parcelled
	 * afterwards.
	 */
	public ArrayList<ContentEntity> getContent() {
		return content;
	}

	public int getContent_cnt() {
		return content_cnt;
	}

	public int getContent_type() {
		return content_type;
	}

	public String getGrade_name() {
		return grade_name;
	}

	public String getGrade_url() {
		return grade_url;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getModify_time() {
		return modify_time;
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

	public String getSheet_brief() {
		return sheet_brief;
	}

	public String getSheet_id() {
		return sheet_id;
	}

	public String getSheet_name() {
		return sheet_name;
	}

	public int getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_image_url() {
		return user_image_url;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setCollect_uv(int collect_uv) {
		this.collect_uv = collect_uv;
	}

	public void setCollection(int collection) {
		this.collection = collection;
	}

	/**
	 * Accepts null; a null list is then written to a parcel and read back as null.
	 */
	public void setContent(ArrayList<ContentEntity> content) {
		this.content = content;
	}

	public void setContent_cnt(int content_cnt) {
		this.content_cnt = content_cnt;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}

	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}

	public void setGrade_url(String grade_url) {
		this.grade_url = grade_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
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

	public void setSheet_brief(String sheet_brief) {
		this.sheet_brief = sheet_brief;
	}

	public void setSheet_id(String sheet_id) {
		this.sheet_id = sheet_id;
	}

	public void setSheet_name(String sheet_name) {
		this.sheet_name = sheet_name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_image_url(String user_image_url) {
		this.user_image_url = user_image_url;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	
}
