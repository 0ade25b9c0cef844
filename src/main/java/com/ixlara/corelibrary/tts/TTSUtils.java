/*
 * Lazily builds one TextToSpeech for the app; its engine starts asynchronously and reports back
 * through onInit. Until that report, speak only keeps the text in pending, and onInit reads it out
 * if the engine started, then clears it either way. The methods that touch this state are
 * synchronized on the instance, so a speak racing with onInit lands wholly before or after it.
 */
package com.ixlara.corelibrary.tts;

import android.speech.tts.TextToSpeech;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;

/**
 * Reads text aloud with the system TextToSpeech; remembers the text last given so it can be read
 * again (e.g. after a phone call).
 */
public final class TTSUtils implements TextToSpeech.OnInitListener {
    private static TTSUtils instance;

    private final TextToSpeech tts;
    private boolean ready;
    /** onInit reported that the engine did not start. */
    private boolean failed;
    private String tempRead = "";
    private String pending;

    private TTSUtils() {
        tts = new TextToSpeech(BaseApplication.getInstance().getContext(), this);
    }

    public static synchronized TTSUtils getInstance() {
        if (instance == null) {
            instance = new TTSUtils();
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        // failed stays false until onInit runs, so isFailed returning false does not mean the
        // engine is ready.
        failed = !ready;
        if (!ready) {
            Logger.e("TTSUtils init failed: %s", status);
        } else if (pending != null) {
            tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "imread");
        }
        pending = null;
    }

    public boolean hasEngine() {
        return !tts.getEngines().isEmpty();
    }

    public synchronized boolean isFailed() {
        return failed;
    }

    public synchronized boolean isSpeaking() {
        return ready && tts.isSpeaking();
    }

    public synchronized void stop() {
        pending = null;
        if (ready) {
            tts.stop();
        }
    }

    /**
     * The text last passed to speak, "" before any.
     */
    public synchronized String getTempRead() {
        return tempRead;
    }

    public synchronized void speak(String text) {
        tempRead = text == null ? "" : text;
        if (ready) {
            tts.speak(tempRead, TextToSpeech.QUEUE_FLUSH, null, "imread");
        } else {
            // Only the newest text waits: a second call made before the engine is ready replaces
            // the first.
            pending = tempRead;
        }
    }
}
