package com.vallenix.android.business.common.privacy;

/** The privacy policy's state from the server: the text telling what changed, if it did. */
public class PrivacyData {
    private String updateText;

    public String getUpdateText() {
        return updateText;
    }
}
