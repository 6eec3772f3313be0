/*
 * Connects HomeFragment's view fields to the views in a layout and routes their clicks to one
 * handler. bind looks up each id through the finder in the given source, casts the view to the
 * field's type and stores it on the target. Nine of the twelve views also get a click listener
 * that forwards to onViewClicked, which then tells them apart by view id. unbind clears the same
 * twelve fields, so every assignment added to bind needs a matching line there.
 */
package co.telnofen.shangcheng.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.telnofen.shangcheng.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its field is
    // set, while view still points at that view.
    View view;
    // The description string only names the field and method in the error raised when the view is
    // missing. A required lookup fails instead of handing back null.
    view = finder.findRequiredView(source, R.id.ib_shopping_cart, "field 'mIbShoppingCart' and method 'onViewClicked'");
    target.mIbShoppingCart = finder.castView(view, R.id.ib_shopping_cart, "field 'mIbShoppingCart'");
    // Clicks go through ButterKnife's debouncing listener, which collapses rapid repeat clicks so
    // a single tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch' and method 'onViewClicked'");
    target.mEdtSearch = finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, hot-goods list and refresh view are bound as fields only and get no click
    // listener here.
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = finder.castView(view, R.id.ll1, "field 'mLl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = finder.castView(view, R.id.ll2, "field 'mLl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "field 'mLl3' and method 'onViewClicked'");
    target.mLl3 = finder.castView(view, R.id.ll3, "field 'mLl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "field 'mLl4' and method 'onViewClicked'");
    target.mLl4 = finder.castView(view, R.id.ll4, "field 'mLl4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "field 'mLl5' and method 'onViewClicked'");
    target.mLl5 = finder.castView(view, R.id.ll5, "field 'mLl5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll6, "field 'mLl6' and method 'onViewClicked'");
    target.mLl6 = finder.castView(view, R.id.ll6, "field 'mLl6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_hot_goods, "field 'mRvHotGoods'");
    target.mRvHotGoods = finder.castView(view, R.id.rv_hot_goods, "field 'mRvHotGoods'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    // tvtest is the ninth view whose clicks go to onViewClicked, matching the last id in that
    // method's @OnClick list.
    view = finder.findRequiredView(source, R.id.tvtest, "field 'tvtest' and method 'onViewClicked'");
    target.tvtest = finder.castView(view, R.id.tvtest, "field 'tvtest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind stay on the views and still capture
    // target.
    target.mIbShoppingCart = null;
    target.mEdtSearch = null;
    target.mBanner = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mLl4 = null;
    target.mLl5 = null;
    target.mLl6 = null;
    target.mRvHotGoods = null;
    target.mRefreshView = null;
    target.tvtest = null;
  }
}
