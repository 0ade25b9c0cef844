/*
 * Fills the profile form from the shared IMReadApplication.userInfo and posts a trimmed nickname.
 * The nickname is written back to userInfo only when PersonalSaveCallback reports success. The
 * loading dialog shown before the post is hidden by nameSaved or saveError, whichever the callback
 * calls, so every request path closes it.
 */
package com.ixlara.book.personaldata;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.tianjin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's profile: portrait, id, nickname (saved with PersonaldataToServier) and
 * sign-out. Answers RESULT_OK when the user changed.
 */
public class PersonalDataActivity extends BasePersonalActivity {
    private static final String TAG = "PersonalDataActivity";

    EditText nameEdit;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.personal_data);
        nameEdit = (EditText) findViewById(R.id.personal_name);
        nameEdit.setText(IMReadApplication.userInfo.getUser_name());
        ((TextView) findViewById(R.id.personal_user_id)).setText("ID：" + IMReadApplication.userInfo.getUser_id());
        // The portrait is loaded only when a URL is present; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(IMReadApplication.userInfo.getPortraitUrl())) {
            HttpClient.getInstance().loadImg(IMReadApplication.userInfo.getPortraitUrl(), (ImageView) findViewById(R.id.personal_portrait));
        }
        PersonalClickListener listener = new PersonalClickListener(this);
        findViewById(R.id.personal_save).setOnClickListener(listener);
        findViewById(R.id.personal_logout).setOnClickListener(listener);
    }

    void saveName() {
        String name = nameEdit.getText().toString().trim();
        // A blank or spaces-only name is rejected before any request is made: "  " trims to "" and
        // shows the hint as a toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.personal_name_hint);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_name", name);
        showTransLoadingDialog();
        // The name travels in the callback, so nameSaved stores the value that was sent and not
        // whatever the field holds when the answer arrives.
        HttpClient.getInstance().post(TAG, ApiUrls.PersonaldataToServier(), 0, params, ApiUrls.getMapHeaders(null), new PersonalSaveCallback(this, name));
    }

    void nameSaved(String name) {
        hideTransLoadingDialog();
        IMReadApplication.userInfo.setUser_name(name);
        ToastUtils.showToast(R.string.personal_save_ok);
        // RESULT_OK tells the opening screen that the user data changed.
        setResult(RESULT_OK);
    }

    void saveError(String msg) {
        hideTransLoadingDialog();
        ToastUtils.showToast(msg);
    }

    void logout() {
        // Sign-out also answers RESULT_OK before closing, so the caller reacts as it does after a
        // rename.
        IMReadApplication.getInstance().logout();
        setResult(RESULT_OK);
        finshActivity();
    }
}
