/*
 * Loads detail pages for one id through StudyDetailListCallback and lets the user rename that id
 * in a dialog. gotoEditStudyname builds the dialog, and StudyNameTextWatcher keeps the length
 * counter and error hint in step while the user types. StudyNameConfirmListener enforces the 1 to
 * 15 rule on confirm. submitStudyName then posts the new name, and StudyNameEditCallback reports
 * the result. The helper classes reach the package-private view field and updateErrorHint, so both
 * must stay visible within this package.
 */
package com.ixlara.book.discovery.study.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.discovery.study.presenter.StudyDetailPresenter;
import com.ixlara.book.discovery.study.view.StudyDetailView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.widget.MaterialEditText;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

public final class StudyNameEditor implements StudyDetailPresenter {
    StudyDetailView view;
    /**
     * Used for the string lookups in updateErrorHint. The dialog itself uses the ctx passed to
     * gotoEditStudyname.
     */
    private Context context;
    private String studyId;
    /**
     * Latest requested type. Each callback keeps its own copy.
     */
    private int currentType;
    private boolean isMine;

    public StudyNameEditor(Context context, String studyId, boolean isMine, StudyDetailView view) {
        this.studyId = studyId;
        this.isMine = isMine;
        this.view = view;
        this.context = context;
    }

    private void requestStudyDetail(int currentPager, int requestType) {
        // The detail URL is built with the isMine flag given at construction.
        HttpClient.getInstance().get("", ApiUrls.getStudyDetail(currentPager, studyId, isMine), requestType,
                null, ApiUrls.getMapHeaders(null), new StudyDetailListCallback(this, requestType));//书单的详情的接口
    }

    @Override
    public void getStudyDetailData(int requestType, int page) {
        this.currentType = requestType;
        // 101: 首次加载, 102: 刷新, 103: 加载更多
        switch (requestType) {
            case 101:
                requestStudyDetail(page, requestType);
                break;
            case 102:
                requestStudyDetail(page, requestType);
                break;
            case 103:
                requestStudyDetail(page, requestType);
                break;
        }
    }

    @Override
    public void gotoEditStudyname(Context ctx, String studyName, String studyId) {
        View vi = ((Activity) ctx).getLayoutInflater().inflate(R.layout.dialog_personaldata_nickname, (ViewGroup) ((Activity) ctx).findViewById(R.id.textinput));
        final EditText et = (EditText) vi.findViewById(R.id.nickname);
        et.setTextColor(IMReadApplication.isNightMode ? ctx.getResources().getColor(R.color.font_color_dark) : ctx.getResources().getColor(R.color.font_color));
        et.setText(studyName);
        // Puts the cursor after the last character, for example at 6 for a six-character name.
        et.setSelection(studyName.length());
        BookUtilities.setEditThemeColor(ctx, (MaterialEditText) et);
        TextView mLength = (TextView) vi.findViewById(R.id.nickname_length);
        // Sets the starting counter, for example "6/15" for a six-character name. The watcher
        // rewrites it after each change.
        mLength.setText(studyName.length() + "/15");
        TextView mError = (TextView) vi.findViewById(R.id.nickname_error);
        // The hint is set by hand for the starting text, because the watcher is attached only
        // later and the setText above reached no watcher.
        updateErrorHint(mError, studyName.length());
        CustomDialog.Builder builder = new CustomDialog.Builder(ctx);
        // Confirm goes to StudyNameConfirmListener with the studyId argument, which may differ
        // from the id given at construction. Cancel gets no listener.
        builder.setTitle(ctx.getResources().getString(R.string.study_title_edit))
                .setView(vi)
                .setNegativeButton(ctx.getResources().getString(R.string.cancel), null)
                .setPositiveButton(ctx.getResources().getString(R.string.sure), new StudyNameConfirmListener(this, et, studyId, mError))
                .setCancelable(false)
                .create()
                .show();
        // The watcher is added after show, so only edits made after this point update the hint and
        // the counter.
        et.addTextChangedListener(new StudyNameTextWatcher(this, mError, mLength));
    }


    /**
     * A length of 0 shows the empty-name message, over 15 shows the too-long message, and 1 to 15
     * hides the hint. The message is set each time, so it follows a jump between the two cases.
     */
    void updateErrorHint(TextView mError, int length) {
        if (length == 0) {
            // Only GONE and VISIBLE are tested, so a hint that is INVISIBLE gets its text set but
            // stays hidden.
            if (mError.getVisibility() == View.GONE) {
                mError.setVisibility(View.VISIBLE);
            }
            mError.setText(context.getResources().getString(R.string.study_edit_error));
        } else
            if (length > 15) {
            if (mError.getVisibility() == View.GONE) {
                mError.setVisibility(View.VISIBLE);
            }
            mError.setText(context.getResources().getString(R.string.study_edit_error_15));
        } else if (mError.getVisibility() == View.VISIBLE) {
            mError.setVisibility(View.GONE);
        }
    }

    /**
     * 提交修改后的名称
     */
    void submitStudyName(String newName, final String studyId) {
        // The POST body carries content_id and name. Request type 0 is passed because
        // StudyNameEditCallback ignores the type.
        final Map<String, String> params = new HashMap<>();
        params.put("content_id", studyId);
        params.put("name", newName);
        HttpClient.getInstance().post("", ApiUrls.editStudybook(), 0,
                params, ApiUrls.getMapHeaders(null), new StudyNameEditCallback(this));
    }
}
