/*
 * Decides whether to schedule the spring-ads dialog. A non-empty content object is parsed into a
 * ContentEntity, then a preference flag keyed by day, show_class and user is checked. If the flag
 * is unset, a ShowDialogTask holding this callback and the entity is posted to run after three
 * seconds. All errors are ignored, so no dialog appears on failure.
 */
package com.ixlara.book.main.springads;

import android.app.Activity;
import android.os.Handler;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class SpringAdsCallback implements HttpCallback {

    final SpringAdsPresenter presenter;
    final Activity activity;

    SpringAdsCallback(final SpringAdsPresenter presenter, final Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        Logger.i("sun-springAds=" + jsonObject);
        JSONObject content;
        try {
            if (!jsonObject.isNull("content")) {
                content = jsonObject.getJSONObject("content");
                // An empty JSONObject prints as "{}", two characters, so this check skips content
                // that has no fields.
                if (String.valueOf(content).length() <= 2) {
                    Logger.i("sun-content为{}");
                    return;
                }
                final ContentEntity contentEntity = JsonParser.getInstance().paserObjcet(content, ContentEntity.class);
                if (contentEntity == null) {
                    return;
                }
                final Date mDate = new Date();
                final SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMdd");
                String userhash = "";//未登录用户
                if (IMReadApplication.getInstance().isLogin()) {
                    //区分用户的id
                    userhash += String.valueOf(IMReadApplication.userInfo.getUser_id()).hashCode();//id的hashcode
                }
                // The key is the yyyyMMdd date, then show_class, then the user hash; a logged-out
                // user with class 2 gets just the eight date digits followed by "2".
                // showSpringDialog stores true under a key built from the same three parts.
                boolean isShow = PrefsUtil.getBoolean(sdFormatter.format(mDate) + contentEntity.getShow_class() + userhash, false);
                if (!isShow) {
                    // new Handler() binds to the calling thread's Looper, so onSuccess must run on
                    // a thread that has one.
                    new Handler().postDelayed(new ShowDialogTask(this, contentEntity), 3000);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorMsg(int reqcode, ErrorVo errorVo) {

    }

    @Override
    public void onJsonError(int reqcode, Object jsonString) {

    }

    @Override
    public void onNetError(int reqcode, String msg) {

    }
}
