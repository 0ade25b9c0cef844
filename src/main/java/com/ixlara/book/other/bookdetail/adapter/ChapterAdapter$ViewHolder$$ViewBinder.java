/*
 * Connects a ChapterAdapter row's views to its holder fields: bind looks up the chapter name, lock
 * icon and clickable container by id and casts each to its field's type, and unbind clears the
 * same three fields.
 */
package com.ixlara.book.other.bookdetail.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class ChapterAdapter$ViewHolder$$ViewBinder<T extends ChapterAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, if the inflated row lacks this
        // id, so the row layout must keep all three ids.
        view = finder.findRequiredView(source, R.id.chapter_name, "field 'chapterName'");
        target.chapterName = finder.castView(view, R.id.chapter_name, "field 'chapterName'");
        view = finder.findRequiredView(source, R.id.chapter_lock, "field 'chapterLock'");
        target.chapterLock = finder.castView(view, R.id.chapter_lock, "field 'chapterLock'");

        view = finder.findRequiredView(source, R.id.btn_chapter, "field 'btnChapter'");
        target.btnChapter = finder.castView(view, R.id.btn_chapter, "field 'btnChapter'");

    }

    @Override
    public void unbind(T target) {
        target.chapterName = null;
        target.chapterLock = null;
        target.btnChapter = null;
    }
}
