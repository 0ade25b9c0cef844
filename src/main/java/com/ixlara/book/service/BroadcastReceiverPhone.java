/*
 * Pauses text-to-speech reading when a phone call rings and can resume it after the call ends.
 * onReceive passes only PHONE_STATE broadcasts to doReceivePhone. doReceivePhone uses the static
 * wasSpeaking flag to carry state from the ringing broadcast to the later idle one.
 */
package com.ixlara.book.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.tts.TTSUtils;

public class BroadcastReceiverPhone extends BroadcastReceiver {

    /**
     * Set only when ringing interrupts active speech. Answering the call or hanging up clears it.
     * Static: the manifest receiver is a new instance for every broadcast.
     */
    private static boolean wasSpeaking = false;

    public void doReceivePhone(Context context, Intent intent) {
        String phoneNumber = intent.getStringExtra("incoming_number");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The branch follows the call state reported by TelephonyManager, not a state extra in the
        // intent.
        switch (telephonyManager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                Logger.i("sun等待接电话=" + phoneNumber);
                // The flag is set only if speech is actually running, so a later hang-up resumes
                // only what the ring interrupted.
                if(TTSUtils.getInstance().isSpeaking()) {
                    wasSpeaking = true;
                    TTSUtils.getInstance().stop();
                }
                Logger.e("sun等待接电话:"+wasSpeaking);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Logger.i("sun通话中=" + phoneNumber);
                wasSpeaking = false;
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                Logger.i("sun电话挂断=" + phoneNumber);
                // Resuming needs both the BookUtilities.getCall() setting and the flag; speech
                // restarts from the text kept by getTempRead. The flag is cleared afterwards in
                // every case.
                if(BookUtilities.getCall()) {
                    Logger.e("sun电话挂断 true");
                    if(wasSpeaking){
                        Logger.e("sun电话挂断  isSpeaking :"+TTSUtils.getInstance().getTempRead());
                        TTSUtils.getInstance().speak(TTSUtils.getInstance().getTempRead());
                    }
                }
                wasSpeaking = false;
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String mAction = intent.getAction();
        Logger.i("sun=action" + mAction);
        if (mAction.equals("android.intent.action.PHONE_STATE")) {
            doReceivePhone(context, intent);
        }
    }
}
