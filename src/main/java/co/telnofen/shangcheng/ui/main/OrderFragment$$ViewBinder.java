/*
 * Connects an OrderFragment's view fields to its inflated layout and releases them again. bind
 * finds each required view by resource id through the finder, casts it and assigns it to the
 * target. The left and right image views also get a debouncing click listener that calls
 * target.onViewClicked. unbind nulls the same six fields, including the empty-state hint image.
 */
package co.telnofen.shangcheng.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.telnofen.shangcheng.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    // The listener forwards to onViewClicked, which tells the two icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_order, "field 'mRvOrder'");
    target.mRvOrder = finder.castView(view, R.id.rv_order, "field 'mRvOrder'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    // The hint field is bound to the iv_hint1 id, not to an id spelled like the field.
    view = finder.findRequiredView(source, R.id.iv_hint1, "field 'mIvHint'");
    target.mIvHint = finder.castView(view, R.id.iv_hint1, "field 'mIvHint'");
  }

  /**
   * Clears every field that bind sets; keep the two lists in step when adding views.
   */
  @Override public void unbind(T target) {
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mRvOrder = null;
    target.mRefreshView = null;
    target.mIvHint = null;
  }
}
