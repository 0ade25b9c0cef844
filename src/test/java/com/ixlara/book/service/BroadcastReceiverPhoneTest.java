/*
 * Starts reading aloud through the TTSUtils singleton, then sends phone-state broadcasts to
 * BroadcastReceiverPhone and checks whether speech stops and restarts. A custom shadow supplies
 * isSpeaking from the spoken-text record. The singleton is nulled around each test, so every test
 * builds its engine against its own application. The call switch in BookUtilities decides whether
 * the end of a call resumes reading.
 */
package com.ixlara.book.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.tts.TTSUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A phone call pauses reading aloud and its end resumes it (issue 13). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BroadcastReceiverPhoneTest.SpeakingTextToSpeech.class)
public class BroadcastReceiverPhoneTest {

    /** Robolectric's TextToSpeech has no isSpeaking; here it speaks from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // Speaking means speak() has recorded some text and stop() has not been called since;
            // this is what lets the tests see a pause.
            return getLastSpokenText() != null && !isStopped();
        }
    }

    private Application app;

    @Before
    public void startReading() throws Exception {
        // The singleton is also cleared before each test, so the TTSUtils used here is built
        // against this test's application.
        resetTts();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // onInit is called by hand with SUCCESS, so the engine counts as ready before speak.
        TTSUtils.getInstance().onInit(TextToSpeech.SUCCESS);
        TTSUtils.getInstance().speak("第一章 雨夜");
        assertTrue(TTSUtils.getInstance().isSpeaking());
    }

    @After
    public void resetTts() throws Exception {
        Field instance = TTSUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // instance is static, so without nulling it the next test would reuse an engine tied to a
        // torn-down application.
        instance.set(null, null);
    }

    /** Each broadcast reaches a new receiver, as the manifest receiver does. */
    private void callState(int state) {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Sets the call state that TelephonyManager reports before the broadcast arrives.
        shadowOf(phone).setCallState(state);
        new BroadcastReceiverPhone().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000002"));
    }

    private static ShadowTextToSpeech tts() {
        // Returns the shadow of the most recently created TextToSpeech, which is the one TTSUtils
        // built.
        return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void ringingPausesAndHangingUpResumes() {
        callState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(TTSUtils.getInstance().isSpeaking());
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(TTSUtils.getInstance().isSpeaking());
        // Two spoken entries: the first speak, and the resume speaking the same text again after
        // the call ends.
        assertEquals(2, tts().getSpokenTextList().size());
        assertEquals("第一章 雨夜", tts().getLastSpokenText());
    }

    @Test
    public void callSwitchOffKeepsReadingPaused() {
        BookUtilities.setCall(false);
        callState(TelephonyManager.CALL_STATE_RINGING);
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(TTSUtils.getInstance().isSpeaking());
        // With the switch off, nothing is spoken after the call: only the first speak is recorded
        // and reading stays stopped.
        assertEquals(1, tts().getSpokenTextList().size());
    }
}
