/*
 * Callback receiving the path of a local book file found missing.
 */
package com.ixlara.book.util;

/**
 * Told by BookReader when a local book's file is gone.
 */
public interface FileDeleteListener {
    void onFileDelete(String path);
}
