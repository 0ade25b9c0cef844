/*
 * A single callback that receives one page of chapters and the book's total; a failure arrives as
 * an empty list with total 0.
 */
package com.ixlara.book.util.booksnyc;

import com.ixlara.book.bean.CatalogEntity;

import java.util.ArrayList;

/**
 * One page of a book's chapter list and the book's chapter count; an empty list on failure.
 */
public interface CatalogsCallback {
    void callBack(ArrayList<CatalogEntity> list, int catalogTotal);
}
