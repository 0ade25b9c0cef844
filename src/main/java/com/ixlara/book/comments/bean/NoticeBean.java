/*
 * Holds one page of the notice list as parsed from a reply: an outer object whose content list
 * carries one ContentBean per notice. NoticeListCallback builds ContentBean objects straight from
 * the reply's "content" array, and NoticePresenterImpl reads getId() to build the delete request.
 * Field names mirror the reply's keys, underscores included.
 */
package com.ixlara.book.comments.bean;

import java.util.ArrayList;

/**
 * Reply of the notice list: {"content":[{id, type, name, brief, create_time, redirect_url, content_id}]}.
 */
public class NoticeBean {

    /**
     * Stays null until setContent is called; nothing here creates an empty list.
     */
    private ArrayList<ContentBean> content;

    public ArrayList<ContentBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        /**
         * Sent as the "id" parameter when this notice is deleted.
         */
        private String id;
        private int type;
        private String name;
        private String brief;
        private String create_time;
        private String redirect_url;
        private String content_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }
    }
}
