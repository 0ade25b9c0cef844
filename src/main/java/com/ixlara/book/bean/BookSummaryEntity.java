/*
 * Holds one summary entry: its text, ids and names, counts, reply fields, a ResourceInfo, a share
 * URL, a list of SummaryThumbEntity items and a collapsed flag. It is a plain bean, not
 * Parcelable, so it is filled and read only through its accessors. The isCollapsed flag is the one
 * field that starts at a non-default value.
 */
package com.ixlara.book.bean;

import java.util.ArrayList;

public class BookSummaryEntity {

	/**
	 * Int fields start at 0 and string fields at null until their setters run.
	 */
	private int checked;
	private String content;
	private String content_id;
	private String content_name;
	private int content_style;
	private String content_url;
	private String create_time;
	private int floor;
	private int great_num;
	private int hot;
	private String id;
	private String image_url;
	private int is_great;
	private int read;
	private String reply_content;
	private String reply_id;
	private int reply_status;
	private String reply_user_name;
	private ResourceInfo resource_info;
	private String resource_name;
	private String share_url;
	private int status;
	private int type;
	private String user_id;
	private String user_name;

	/**
	 * Starts as an empty list, so getList never returns null unless setList(null) is called.
	 */
	private ArrayList<SummaryThumbEntity> list = new ArrayList<SummaryThumbEntity>();

	public int getChecked() {
		return checked;
	}

	public String getContent() {
		return content;
	}

	public String getContent_id() {
		return content_id;
	}

	public String getContent_name() {
		return content_name;
	}

	public int getContent_style() {
		return content_style;
	}

	public String getContent_url() {
		return content_url;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getFloor() {
		return floor;
	}

	public int getGreat_num() {
		return great_num;
	}

	public int getHot() {
		return hot;
	}

	public String getId() {
		return id;
	}

	public String getImage_url() {
		return image_url;
	}

	public int getIs_great() {
		return is_great;
	}

	/**
	 * Returns the live list; items added or removed through it change this entry directly.
	 */
	public ArrayList<SummaryThumbEntity> getList() {
		return list;
	}

	public int getRead() {
		return read;
	}

	public String getReply_content() {
		return reply_content;
	}

	public String getReply_id() {
		return reply_id;
	}

	public int getReply_status() {
		return reply_status;
	}

	public String getReply_user_name() {
		return reply_user_name;
	}

	/**
	 * Returns the stored reference, which is null until setResource_info is called.
	 */
	public ResourceInfo getResource_info() {
		return resource_info;
	}

	public String getResource_name() {
		return resource_name;
	}

	public String getShare_url() {
		return share_url;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}
	
	  /**
	   * Starts true, so every new entry reports collapsed until setCollapsed(false) is called.
	   */
	  private boolean isCollapsed = true;

	    public boolean isCollapsed()
	    {
	        return isCollapsed;
	    }

	    public void setChecked(int checked) {
			this.checked = checked;
		}

		/**
		 * The only way to change isCollapsed; a toggle must read isCollapsed() and pass back its
		 * negation.
		 */
		public void setCollapsed(boolean isCollapsed)
	    {
	        this.isCollapsed = isCollapsed;
	    }

		public void setContent(String content) {
			this.content = content;
		}

		public void setContent_id(String content_id) {
			this.content_id = content_id;
		}

		public void setContent_name(String content_name) {
			this.content_name = content_name;
		}

		public void setContent_style(int content_style) {
			this.content_style = content_style;
		}

		public void setContent_url(String content_url) {
			this.content_url = content_url;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setFloor(int floor) {
			this.floor = floor;
		}

		public void setGreat_num(int great_num) {
			this.great_num = great_num;
		}

		public void setHot(int hot) {
			this.hot = hot;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImage_url(String image_url) {
			this.image_url = image_url;
		}

		public void setIs_great(int is_great) {
			this.is_great = is_great;
		}

		/**
		 * Replaces the list reference; passing null makes getList return null.
		 */
		public void setList(ArrayList<SummaryThumbEntity> list) {
			this.list = list;
		}

		public void setRead(int read) {
			this.read = read;
		}

		public void setReply_content(String reply_content) {
			this.reply_content = reply_content;
		}

		public void setReply_id(String reply_id) {
			this.reply_id = reply_id;
		}

		public void setReply_status(int reply_status) {
			this.reply_status = reply_status;
		}

		public void setReply_user_name(String reply_user_name) {
			this.reply_user_name = reply_user_name;
		}

		/**
		 * Stores the given reference as is, so later changes to that ResourceInfo show through
		 * getResource_info.
		 */
		public void setResource_info(ResourceInfo resource_info) {
			this.resource_info = resource_info;
		}

		public void setResource_name(String resource_name) {
			this.resource_name = resource_name;
		}

		public void setShare_url(String share_url) {
			this.share_url = share_url;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

}
