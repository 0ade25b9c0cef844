// Stand-in for the iFlytek speech SDK: no speech component is installed here.
package com.iflytek.cloud;

public class SpeechUtility {
    private static final SpeechUtility UTILITY = new SpeechUtility();

    public static SpeechUtility getUtility() {
        return UTILITY;
    }

    public String getComponentUrl() {
        return "";
    }
}
