/*
 * Binds the seventeen views of a full summary row into SummaryListAdapter.ViewHolder and releases
 * them again. bind runs once per holder, from its constructor through ButterKnife.bind, before
 * setContent can use any field. Each step finds a view by id in the inflated item layout and casts
 * it to the type of the matching field. unbind sets the same seventeen fields back to null. A
 * field added to the holder therefore needs a lookup in bind and a reset in unbind.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

@SuppressWarnings("unused")
public class SummaryListAdapter$ViewHolder$$ViewBinder<T extends SummaryListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup; it only carries the found view to the cast on the next
        // line.
        View view;
        // findRequiredView fails when an id is absent, so every id here has to exist in
        // layout_book_summary_item. The string names the field in that error.
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.lt_user, "field 'ltUser'");
        target.ltUser = finder.castView(view, R.id.lt_user, "field 'ltUser'");
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        // The cast must match the declared field type, here ExpandableTextView, or the assignment
        // fails at run time.
        view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
        target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
        view = finder.findRequiredView(source, R.id.img_summary, "field 'imgSummary'");
        target.imgSummary = finder.castView(view, R.id.img_summary, "field 'imgSummary'");
        view = finder.findRequiredView(source, R.id.txt_book_name, "field 'txtBookName'");
        target.txtBookName = finder.castView(view, R.id.txt_book_name, "field 'txtBookName'");
        view = finder.findRequiredView(source, R.id.txt_book_publish, "field 'txtBookPublish'");
        target.txtBookPublish = finder.castView(view, R.id.txt_book_publish, "field 'txtBookPublish'");
        view = finder.findRequiredView(source, R.id.txt_book_author, "field 'txtBookAuthor'");
        target.txtBookAuthor = finder.castView(view, R.id.txt_book_author, "field 'txtBookAuthor'");
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
        view = finder.findRequiredView(source, R.id.lt_book_info, "field 'ltBookInfo'");
        target.ltBookInfo = finder.castView(view, R.id.lt_book_info, "field 'ltBookInfo'");
        view = finder.findRequiredView(source, R.id.lt_img, "field 'ltImg'");
        target.ltImg = finder.castView(view, R.id.lt_img, "field 'ltImg'");
        // ltThumbUser is cast to SummaryThumbView, the view that setContent feeds with the like
        // count and the list of users.
        view = finder.findRequiredView(source, R.id.lt_thumb_user, "field 'ltThumbUser'");
        target.ltThumbUser = finder.castView(view, R.id.lt_thumb_user, "field 'ltThumbUser'");
        view = finder.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
        target.itemBg = finder.castView(view, R.id.item_bg, "field 'itemBg'");
        // The empty-row binder also binds item_bg and lt_card_view. Here, though, lt_card_view
        // goes into a CardView field, which setContent passes to ThemeHelper.
        view = finder.findRequiredView(source, R.id.lt_card_view, "field 'ltCardView'");
        target.ltCardView = finder.castView(view, R.id.lt_card_view, "field 'ltCardView'");
    }

    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.nickname = null;
        target.time = null;
        target.ltUser = null;
        target.imgShare = null;
        target.btnShare = null;
        target.expandableText = null;
        target.imgSummary = null;
        target.txtBookName = null;
        target.txtBookPublish = null;
        target.txtBookAuthor = null;
        target.imgArrow = null;
        target.ltBookInfo = null;
        target.ltImg = null;
        target.ltThumbUser = null;
        target.itemBg = null;
        target.ltCardView = null;
    }
}
