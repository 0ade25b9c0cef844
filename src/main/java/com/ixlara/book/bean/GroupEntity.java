/*
 * Holds a page-group reply made of three int search settings and a list of PageEntity items, with
 * no logic beyond the accessors.
 */
package com.ixlara.book.bean;

import java.util.ArrayList;

/**
 * A group of pages (reply of group/page).
 */
public class GroupEntity {

    /**
     * The three search fields accept any int and report 0 until set; there is no range check.
     */
    private int search_switch;
    private int search_page_id;
    private int search_style;

    public GroupEntity() {
    }

    public int getSearch_switch() {
        return search_switch;
    }

    public void setSearch_switch(int search_switch) {
        this.search_switch = search_switch;
    }

    public int getSearch_page_id() {
        return search_page_id;
    }

    public void setSearch_page_id(int search_page_id) {
        this.search_page_id = search_page_id;
    }

    public int getSearch_style() {
        return search_style;
    }

    public void setSearch_style(int search_style) {
        this.search_style = search_style;
    }

    /**
     * The getter returns this same ArrayList and the setter keeps the caller's list, so edits on
     * either side are shared. pagelist is null until set, so callers must check before iterating.
     */
    private ArrayList<PageEntity> pagelist;

    public ArrayList<PageEntity> getPagelist() {
        return pagelist;
    }

    public void setPagelist(ArrayList<PageEntity> pagelist) {
        this.pagelist = pagelist;
    }

}
