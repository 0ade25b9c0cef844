/*
 * Holds one block: its ids, name, layout and style numbers, colors, icon and recommendation text,
 * plus the ContentEntity items it contains. It can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same sixteen entries in the same
 * order: six ints, nine strings and the typed list. CREATOR rebuilds an instance from that stream;
 * otherwise fields are set and read through plain accessors.
 */
package com.ixlara.book.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseEntity;

import java.util.ArrayList;

public class BlockEntity extends BaseEntity implements Parcelable {

	private int id;
	private String category_id;
	private String name;
	private int location;
	private int style;
	private int intercut_style;
	private int count;
	private String title_color;//标题颜色
	private String icon_style;
	private String background_color;//背景颜色
	private String short_recommend_words;//推荐语
	private String icon_word;
	private String icon_color;//图标颜色
	private int content_type;
	private String user_id;
	
	/**
	 * Starts empty for the no-argument constructor; the Parcel constructor replaces it with the
	 * list read from the parcel.
	 */
	private ArrayList<ContentEntity> contentlist=new ArrayList<ContentEntity>();
	
	
	/**
	 * Used by Parcel and Intent extras to rebuild instances; newArray only allocates an array of
	 * nulls.
	 */
	public static final Creator<BlockEntity> CREATOR = new Creator<BlockEntity>() {
		public BlockEntity createFromParcel(Parcel source) {
			BlockEntity info = new BlockEntity(source);
			return info;
		}

		public BlockEntity[] newArray(int size) {
			return new BlockEntity[size];
		}
	};

	/**
	 * Parcel values carry no names, so these reads must follow writeToParcel's order exactly. A
	 * new field must go in at the same position in both methods, or every later read picks up the
	 * wrong value.
	 */
	protected BlockEntity(Parcel source) {
		id = source.readInt();
		category_id=source.readString();
		name=source.readString();
		location=source.readInt();
		style=source.readInt();
		intercut_style=source.readInt();
		count=source.readInt();
		title_color=source.readString();
		icon_style=source.readString();
		background_color=source.readString();
		short_recommend_words=source.readString();
		icon_word=source.readString();
		icon_color=source.readString();
		content_type=source.readInt();
		user_id=source.readString();
		// A list written as null comes back null here, not as an empty list.
		contentlist=source.createTypedArrayList(ContentEntity.CREATOR);
	}

	public BlockEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeString(category_id);
		parcel.writeString(name);
		parcel.writeInt(location);
		parcel.writeInt(style);
		parcel.writeInt(intercut_style);
		parcel.writeInt(count);
		parcel.writeString(title_color);
		parcel.writeString(icon_style);
		parcel.writeString(background_color);
		parcel.writeString(short_recommend_words);
		parcel.writeString(icon_word);
		parcel.writeString(icon_color);
		parcel.writeInt(content_type);
		parcel.writeString(user_id);
		// Each ContentEntity is flattened by its own writeToParcel and rebuilt by
		// ContentEntity.CREATOR, so those two must stay in step as well.
		parcel.writeTypedList(contentlist);
	}

	public String getBackground_color() {
		return background_color;
	}

	public String getCategory_id() {
		return category_id;
	}

	public int getContent_type() {
		return content_type;
	}

	/**
	 * Returns the live list, so adding or removing items changes this entity and what a later
	 * writeToParcel sends.
	 */
	public ArrayList<ContentEntity> getContentlist() {
		return contentlist;
	}

	public int getCount() {
		return count;
	}

	public String getIcon_color() {
		return icon_color;
	}

	public String getIcon_style() {
		return icon_style;
	}

	public String getIcon_word() {
		return icon_word;
	}

	public int getId() {
		return id;
	}

	public int getIntercut_style() {
		return intercut_style;
	}

	public int getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getShort_recommend_words() {
		return short_recommend_words;
	}

	public int getStyle() {
		return style;
	}

	public String getTitle_color() {
		return title_color;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setBackground_color(String background_color) {
		this.background_color = background_color;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}

	/**
	 * Accepts null; a null list is then parcelled and restored as null.
	 */
	public void setContentlist(ArrayList<ContentEntity> contentlist) {
		this.contentlist = contentlist;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon_color(String icon_color) {
		this.icon_color = icon_color;
	}

	public void setIcon_style(String icon_style) {
		this.icon_style = icon_style;
	}

	public void setIcon_word(String icon_word) {
		this.icon_word = icon_word;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIntercut_style(int intercut_style) {
		this.intercut_style = intercut_style;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShort_recommend_words(String short_recommend_words) {
		this.short_recommend_words = short_recommend_words;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setTitle_color(String title_color) {
		this.title_color = title_color;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}


	
}
