/*
 * setCommentsInfo stores the content id, type, title and count. refresh redraws the count and
 * requests the first page of comments, which CommentsListCallback hands back to showComments. A
 * tap reaches onInputClick, which rechecks sign-in and then opens either sign-in or an editor
 * whose send listener calls postComment; after a post, onCommentPosted adds one and refreshes.
 * Every redraw ends in refreshView, so the colours follow the night-mode flag.
 */
package com.ixlara.book.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The comment bar under an article, book list or book: a "write a comment" entry, the comment
 * count and the first page of comments. Writing needs a signed-in user: signed out, a tap goes to
 * sign-in; signed in, it opens an editor that posts the comment, counts it and reloads the list.
 */
public class CommentsWidget extends LinearLayout {
    final TextView inputView;
    final TextView countView;
    final LinearLayout listView;
    /**
     * Only setCommentsInfo and onCommentPosted change this count; it is never reread from the list
     * reply.
     */
    int count;
    /**
     * Null until setCommentsInfo runs, and refresh skips the list request while it is null.
     */
    String contentId;
    int type;
    String name;
    /**
     * Cached by refreshIsLogin and rechecked on every tap, so a sign-in made elsewhere is seen
     * without rebuilding the widget.
     */
    boolean login;

    public CommentsWidget(Context context) {
        this(context, null);
    }

    public CommentsWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lt_comments_widget, this);
        inputView = (TextView) findViewById(R.id.comments_input);
        inputView.setOnClickListener(new CommentInputClickListener(this));
        countView = (TextView) findViewById(R.id.comments_count);
        listView = (LinearLayout) findViewById(R.id.comments_list);
        refreshIsLogin();
    }

    /**
     * @param reviewNum the comment count as text (a non-number counts as 0)
     * @param id        the commented content's id
     * @param type      the content type the server files the comment under
     * @param name      the content's title, shown in the editor
     */
    public void setCommentsInfo(String reviewNum, String id, int type, String name) {
        try {
            // Example: "12" gives 12, while "", "1.2k" or null throw NumberFormatException and
            // give 0.
            count = Integer.parseInt(reviewNum);
        } catch (NumberFormatException e) {
            count = 0;
        }
        this.contentId = id;
        this.type = type;
        this.name = name;
        refresh();
    }

    public int getCount() {
        return count;
    }

    public void refresh() {
        countView.setText(count == 0 ? "暂无评论" : count + "条评论");
        refreshIsLogin();
        if (contentId != null) {
            // Asks for page 1 with 20 rows of this content's comments; the reply goes to a new
            // CommentsListCallback bound to this widget.
            HttpClient.getInstance().get("", ApiUrls.getCommentsList(contentId, 1, 20, type, ""), 0, null,
                    ApiUrls.getMapHeaders(null), new CommentsListCallback(this));
        }
    }

    final void showComments(JSONArray list) {
        listView.removeAllViews();
        // The null check sits in the loop condition, so a missing array only leaves the list
        // empty. Each row joins user_name and content with a full-width colon, and optString turns
        // a missing key into an empty string.
        for (int i = 0; list != null && i < list.length(); i++) {
            TextView row = new TextView(getContext());
            row.setText(list.optJSONObject(i).optString("user_name") + "：" + list.optJSONObject(i).optString("content"));
            listView.addView(row);
        }
        // The new rows are created without a colour, so they get the current text colour only
        // through this call.
        refreshView();
    }

    public void refreshIsLogin() {
        login = IMReadApplication.getInstance() != null && IMReadApplication.getInstance().isLogin();
        inputView.setText(login ? "写评论..." : "登录后发表评论");
        refreshView();
    }

    public void refreshView() {
        boolean night = IMReadApplication.isNightMode;
        setBackgroundColor(getResources().getColor(night ? R.color.base_white_block_dark : R.color.base_bg_white));
        inputView.setBackgroundColor(getResources().getColor(night ? R.color.base_dark_line_divider : R.color.base_light_gray));
        inputView.setTextColor(getResources().getColor(night ? R.color.font_tip_color_dark : R.color.font_tip_color));
        countView.setTextColor(getResources().getColor(night ? R.color.font_color_dark : R.color.font_color));
        // Rows copy countView's colour, so countView has to be coloured first. The cast holds
        // because showComments adds only TextViews.
        for (int i = 0; i < listView.getChildCount(); i++) {
            ((TextView) listView.getChildAt(i)).setTextColor(countView.getCurrentTextColor());
        }
    }

    final void onInputClick() {
        refreshIsLogin();
        if (!login) {
            // Sign-in is opened only from an Activity context; with any other context the tap does
            // nothing.
            if (getContext() instanceof Activity) {
                LoginInterceptor.interceptor((Activity) getContext(), "login", null, 0);
            }
            return;
        }
        // A new EditText is made on every tap, so each editor starts empty, and the send listener
        // keeps this one to read from.
        EditText editText = new EditText(getContext());
        editText.setHint("写评论...");
        editText.setMinLines(3);
        new CustomDialog.Builder(getContext())
                .setTitle(TextUtils.isEmpty(name) ? "发表评论" : name)
                .setView(editText)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton("发表", new CommentSendListener(this, editText))
                .create()
                .show();
    }

    final void postComment(String text, CommentSendListener sender) {
        Map<String, String> params = new HashMap<>();
        params.put("content_id", contentId);
        params.put("type", String.valueOf(type));
        params.put("content", text);
        HttpClient.getInstance().post("", ApiUrls.getPostCommentsUrl().trim(), 0, params,
                ApiUrls.getMapHeaders(null), new CommentPostCallback(sender));
    }

    final void onCommentPosted() {
        // The count is raised locally rather than reread. refresh then redraws the count text and
        // reloads the first page, where the new comment can appear.
        count++;
        refresh();
        ToastUtils.showToast("评论成功");
    }
}
