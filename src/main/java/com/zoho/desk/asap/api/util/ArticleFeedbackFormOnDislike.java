package com.zoho.desk.asap.api.util;

/** Help-center setting for the feedback form after an article is disliked. */
public enum ArticleFeedbackFormOnDislike {
    SHOW("SHOW"),
    HIDE("HIDE");

    private final String key;

    ArticleFeedbackFormOnDislike(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
