/*
 * Ties each view field of GoodsInfoActivity to its widget in the inflated layout and sends clicks
 * on seven of those widgets to one shared handler. bind looks up each id through the finder, casts
 * the view to the field's type, and writes it straight into the target. For each clickable widget
 * it also attaches a listener that forwards the clicked View to onViewClicked, so that handler
 * must branch on the view id. unbind sets all 25 fields back to null, so bind must run before any
 * field is read and unbind only after the views are no longer used.
 */
package co.telnofen.shangcheng.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by GoodsInfoActivity so that bind and unbind can assign that class's
 * package-visible fields directly, with no reflection.
 */
public class GoodsInfoActivity$$ViewBinder<T extends co.telnofen.shangcheng.ui.activity.GoodsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener is attached right after its own
    // lookup, before the local is reassigned to the next widget.
    View view;
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, here ImageView; a widget of
    // an incompatible type in the layout makes this step fail rather than leaving a wrongly typed
    // field.
    target.mIvLeft = finder.castView(view, co.telnofen.shangcheng.R.id.iv_left, "field 'mIvLeft'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The raw View is passed on unchanged; onViewClicked tells the seven clickable widgets
        // apart only by view.getId().
        target.onViewClicked(p0);
      }
    });
    // Views whose description lacks "and method" are display-only: they are bound to a field but
    // get no listener.
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, co.telnofen.shangcheng.R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.iv_goods_pic, "field 'mIvGoodsPic'");
    target.mIvGoodsPic = finder.castView(view, co.telnofen.shangcheng.R.id.iv_goods_pic, "field 'mIvGoodsPic'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    target.mTvGoodsTitle = finder.castView(view, co.telnofen.shangcheng.R.id.tv_goods_title, "field 'mTvGoodsTitle'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, co.telnofen.shangcheng.R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_marker_price, "field 'mTvMarkerPrice'");
    target.mTvMarkerPrice = finder.castView(view, co.telnofen.shangcheng.R.id.tv_marker_price, "field 'mTvMarkerPrice'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_sold_num, "field 'mTvSoldNum'");
    target.mTvSoldNum = finder.castView(view, co.telnofen.shangcheng.R.id.tv_sold_num, "field 'mTvSoldNum'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = finder.castView(view, co.telnofen.shangcheng.R.id.tv_buy_now, "field 'mTvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_add_cart, "field 'mTvAddCart' and method 'onViewClicked'");
    target.mTvAddCart = finder.castView(view, co.telnofen.shangcheng.R.id.tv_add_cart, "field 'mTvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ib_collect, "field 'mIbCollect' and method 'onViewClicked'");
    target.mIbCollect = finder.castView(view, co.telnofen.shangcheng.R.id.ib_collect, "field 'mIbCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ib_share, "field 'mIbShare' and method 'onViewClicked'");
    target.mIbShare = finder.castView(view, co.telnofen.shangcheng.R.id.ib_share, "field 'mIbShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only bound here; its settings and content are set later, once the detail
    // response arrives.
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, co.telnofen.shangcheng.R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.btn_plus, "field 'mBtnPlus' and method 'onViewClicked'");
    target.mBtnPlus = finder.castView(view, co.telnofen.shangcheng.R.id.btn_plus, "field 'mBtnPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, co.telnofen.shangcheng.R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.btn_reduce, "field 'mBtnReduce' and method 'onViewClicked'");
    target.mBtnReduce = finder.castView(view, co.telnofen.shangcheng.R.id.btn_reduce, "field 'mBtnReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The three points rows follow one pattern: mTvJn, mTvbn and mLlGiven for n = 1 to 3, with
    // mLlGive as the container that holds them.
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_j1, "field 'mTvJ1'");
    target.mTvJ1 = finder.castView(view, co.telnofen.shangcheng.R.id.tv_j1, "field 'mTvJ1'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tvb1, "field 'mTvb1'");
    target.mTvb1 = finder.castView(view, co.telnofen.shangcheng.R.id.tvb1, "field 'mTvb1'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ll_give1, "field 'mLlGive1'");
    target.mLlGive1 = finder.castView(view, co.telnofen.shangcheng.R.id.ll_give1, "field 'mLlGive1'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_j2, "field 'mTvJ2'");
    target.mTvJ2 = finder.castView(view, co.telnofen.shangcheng.R.id.tv_j2, "field 'mTvJ2'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tvb2, "field 'mTvb2'");
    target.mTvb2 = finder.castView(view, co.telnofen.shangcheng.R.id.tvb2, "field 'mTvb2'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ll_give2, "field 'mLlGive2'");
    target.mLlGive2 = finder.castView(view, co.telnofen.shangcheng.R.id.ll_give2, "field 'mLlGive2'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tv_j3, "field 'mTvJ3'");
    target.mTvJ3 = finder.castView(view, co.telnofen.shangcheng.R.id.tv_j3, "field 'mTvJ3'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.tvb3, "field 'mTvb3'");
    target.mTvb3 = finder.castView(view, co.telnofen.shangcheng.R.id.tvb3, "field 'mTvb3'");
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ll_give3, "field 'mLlGive3'");
    target.mLlGive3 = finder.castView(view, co.telnofen.shangcheng.R.id.ll_give3, "field 'mLlGive3'");
    // mLlGive is bound last and is the view the activity hides when an item offers no points.
    view = finder.findRequiredView(source, co.telnofen.shangcheng.R.id.ll_give, "field 'mLlGive'");
    target.mLlGive = finder.castView(view, co.telnofen.shangcheng.R.id.ll_give, "field 'mLlGive'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, in the same order bind filled them; any later read of these
    // fields from the activity gets null.
    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mIvGoodsPic = null;
    target.mTvGoodsTitle = null;
    target.mTvPrice = null;
    target.mTvMarkerPrice = null;
    target.mTvSoldNum = null;
    target.mTvBuyNow = null;
    target.mTvAddCart = null;
    target.mIbCollect = null;
    target.mIbShare = null;
    target.mWebView = null;
    target.mBtnPlus = null;
    target.mTvNum = null;
    target.mBtnReduce = null;
    target.mTvJ1 = null;
    target.mTvb1 = null;
    target.mLlGive1 = null;
    target.mTvJ2 = null;
    target.mTvb2 = null;
    target.mLlGive2 = null;
    target.mTvJ3 = null;
    target.mTvb3 = null;
    target.mLlGive3 = null;
    target.mLlGive = null;
  }
}
