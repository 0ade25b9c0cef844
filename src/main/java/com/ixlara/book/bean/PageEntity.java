/*
 * Plain holder of a page's numeric id, its name and a block count, set through setters after the
 * no-argument constructor; the numbers default to 0 and the name to null.
 */
package com.ixlara.book.bean;

/**
 * A page (tab) of a group.
 */
public class PageEntity {

    private int pgid;
    private String name;
    private int blocks;

    public PageEntity() {
    }

    public int getPgid() {
        return pgid;
    }

    public void setPgid(int pgid) {
        this.pgid = pgid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

}
