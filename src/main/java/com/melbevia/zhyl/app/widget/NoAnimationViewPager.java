/*
 * ViewPager whose one-argument setCurrentItem jumps straight to the page; the two-argument form is
 * not overridden and still follows its smoothScroll flag.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that switches pages without the sliding animation.
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
