/*
 * Ties a book and source id pair to an auto-pay flag, with plain accessors and no validation.
 */
package com.ixlara.book.bean;

/**
 * Auto-pay flag of a book (a row of imread.db).
 */
public class BookAutoPayEntity {

    private int id;
    private String book_id;
    private String source_id;
    /**
     * The flag is an int, not a boolean, so any value is accepted; 0 is reported until the setter
     * runs.
     */
    private int is_auto_pay;

    public BookAutoPayEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getIs_auto_pay() {
        return is_auto_pay;
    }

    public void setIs_auto_pay(int is_auto_pay) {
        this.is_auto_pay = is_auto_pay;
    }

}
