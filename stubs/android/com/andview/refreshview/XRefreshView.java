/*
 * Stand-in for XRefreshView (com.andview.refreshview), which no registry serves here: a frame
 * around one list that turns a pull down at its top into a refresh and a pull up at its end into a
 * load more; only the members the app calls.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    private XRefreshViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private float mDownY;
    private long mLastRefreshTime = -1;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void startRefresh() {
        if (mListener != null) {
            mListener.onRefresh();
            mListener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        mLastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Does nothing in this stub, whereas the library's stopLoadMore ends the load-more state and
     * its footer. Here no loading state is kept, so the next pull up at the end loads again at
     * once.
     */
    public void stopLoadMore() {
    }

    public long getLastRefreshTime() {
        return mLastRefreshTime;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mListener != null) {
            float pulled = event.getY() - mDownY;
            View content = getChildAt(0);
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (pulled > slop && mPullRefreshEnable && !content.canScrollVertically(-1)) {
                mListener.onRelease(pulled);
                startRefresh();
            } else if (pulled < -slop && mPullLoadEnable && !content.canScrollVertically(1)) {
                mListener.onRelease(pulled);
                mListener.onLoadMore(false);
            }
        }
        return true;
    }

    public interface XRefreshViewListener {

        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }
}
