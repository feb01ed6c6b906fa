/*
 * Gives a FrameLayout the given view id and ConstraintLayout layout params of the given width and
 * height, for placement inside a ConstraintLayout parent.
 */
package com.zoho.desk.platform.sdk.ui.classic;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameLayoutHelper {
    public static void setIdAndLayoutParams(FrameLayout frameLayout, int id, int width, int height) {
        frameLayout.setId(id);
        ConstraintLayout.LayoutParams LP = new ConstraintLayout.LayoutParams(width, height);
        frameLayout.setLayoutParams(LP);
    }
}
