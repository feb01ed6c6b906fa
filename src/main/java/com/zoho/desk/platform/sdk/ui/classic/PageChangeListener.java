/*
 * Adapts two Kotlin functions to a ViewPager2 page-change callback. The selected page index goes
 * to one function, and the other runs each time scrolling settles back to idle.
 */
package com.zoho.desk.platform.sdk.ui.classic;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final Function1<Integer, Unit> pageSelectedCallback;
    public final Function0<Unit> scrollIdleCallback;

    @SuppressWarnings("unchecked")
    public PageChangeListener(Function1<? super Integer, Unit> pageSelectedCallback, Function0<Unit> scrollIdleCallback) {
        // The unchecked cast holds because a function that accepts any supertype of Integer also
        // accepts the Integer positions it is given here.
        this.pageSelectedCallback = (Function1<Integer, Unit>) pageSelectedCallback;
        this.scrollIdleCallback = scrollIdleCallback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Dragging and settling states are ignored, so the idle callback runs only once a swipe or
        // programmatic scroll has come to rest.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            scrollIdleCallback.invoke();
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.pageSelectedCallback.invoke(position);
    }
}
