/*
 * Starts WXPayEntryActivity with the extras the WeChat SDK uses for a base response. The activity
 * should finish and hand the result to an executor bound to AiDouActivity, which asks the server
 * for the balance again. The executor class is package-private, so the test builds it by
 * reflection and registers it through WXPayEntryActivity.setbackExcutor before the entry screen
 * starts.
 */
package com.ixlara.book.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixlara.book.personaldata.AiDouActivity;
import com.ixlara.book.personaldata.PersonalTestBase;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertTrue;

/** The WeChat pay callback screen (issue 12), started as WeChat would start it. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends PersonalTestBase {

    /**
     * Builds an explicit intent carrying the error-code and error-message keys of a base response.
     */
    private static Intent answer(Class<? extends Activity> screen, int errCode, String errStr) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("_wxapi_baseresp_errcode", errCode)
                .putExtra("_wxapi_baseresp_errstr", errStr);
    }

    @Test
    public void payAnswerMakesAiDouRecheckBalanceWhichStaysUnpaid() throws Exception {
        signIn();
        AiDouActivity aiDou = Robolectric.buildActivity(AiDouActivity.class).setup().get();
        TextView balance = (TextView) aiDou.findViewById(R.id.aidou_text);
        // The server holds 12 for this user. Waiting for it makes sure the first load is done
        // before the text is cleared.
        waitFor(() -> "12".equals(balance.getText().toString()));
        // WXPayResultExecutor is package-private in personaldata.
        Constructor<?> c = Class.forName("com.ixlara.book.personaldata.WXPayResultExecutor").getDeclaredConstructor(AiDouActivity.class);
        c.setAccessible(true);
        WXPayEntryActivity.setbackExcutor((BackExecutor) c.newInstance(aiDou));
        // The text is cleared so that the wait below passes only if the balance is loaded again.
        balance.setText("");

        // Even an "ok" from WeChat credits nothing: the server decides.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                answer(WXPayEntryActivity.class, 0, null)).setup().get();
        // The entry screen finishes right after passing on the result.
        assertTrue(entry.isFinishing());
        waitFor(() -> "12".equals(balance.getText().toString()));
    }
}
