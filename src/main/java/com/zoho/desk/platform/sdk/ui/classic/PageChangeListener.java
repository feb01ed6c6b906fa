package com.zoho.desk.platform.sdk.ui.classic;

import androidx.viewpager2.widget.ViewPager2;

import vj.l0_2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final gk.l_2<Integer, l0_2> pageSelectedCallback;
    public final gk.a_2<l0_2> scrollIdleCallback;

    /**
     * The cast only narrows the declared parameter type; positions passed in are always Integer.
     */
    @SuppressWarnings("unchecked")
    public PageChangeListener(gk.l_2<? super Integer, l0_2> pageSelectedCallback, gk.a_2<l0_2> scrollIdleCallback) {
        this.pageSelectedCallback = (gk.l_2<Integer, l0_2>) pageSelectedCallback;
        this.scrollIdleCallback = scrollIdleCallback;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Only the idle state reaches the callback; dragging and settling states are ignored.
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
