/*
 * Creates a new StringBuilder holding the given string; a null argument becomes the text "null".
 */
package com.zoho.desk.platform.sdk;

public final class SdkStringBuilders {
    public static StringBuilder newStringBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
