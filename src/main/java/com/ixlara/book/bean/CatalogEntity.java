/*
 * Holds one chapter entry with a numeric id, a string cid, a name, an index and a fee code, all
 * exposed through plain accessors with no validation.
 */
package com.ixlara.book.bean;

/**
 * A chapter of a book; also the row of the unlocked-chapter table book_catalog_<bookId>. feeType 0 = free.
 */
public class CatalogEntity {

    private int id;
    private String cid;
    private String chapterName;
    /**
     * chapterIndex and feeType accept any int, including negatives. An unset object reports 0 for
     * both, which reads as a free chapter at index 0.
     */
    private int chapterIndex;
    private int feeType;

    public CatalogEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

}
