/*
 * Lets the caller lock vertical scrolling through setScrollEnabled while leaving
 * LinearLayoutManager's layout unchanged.
 */
package co.telnofen.shangcheng.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose vertical scrolling can be turned off.
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. With the flag off the list never scrolls vertically; with it
        // on, the base rule decides, so a horizontal manager still answers false.
        return isScrollEnabled && super.canScrollVertically();
    }
}
