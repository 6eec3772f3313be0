/*
 * Looks up each of the fifteen widgets the fragment's layout declares by resource id, casts it to
 * the declared widget type, and stores it in the matching field of the target fragment. unbind
 * sets the same fields back to null. bind has to run before the fragment touches any of those
 * fields, and the fields are unusable again once unbind has run.
 */
package co.telnofen.shangcheng.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.telnofen.shangcheng.R;

import com.andview.refreshview.XRefreshView;

/**
 * The generic bound lets one binder serve GoodsFragment or any subclass, since it writes only
 * fields declared on GoodsFragment.
 */
public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch view variable is reused for every lookup. Each lookup is required, so a layout
    // lacking an id makes bind fail, and the quoted field name is the description used in that
    // failure.
    View view;
    // castView checks the found view against the field's declared type, so a layout widget of the
    // wrong class fails here instead of at a later use in the fragment.
    view = (View) finder.findRequiredView(source, R.id.ib_classification, "field 'mIbClassification'");
    target.mIbClassification = (ImageButton) finder.castView(view, R.id.ib_classification, "field 'mIbClassification'");
    view = (View) finder.findRequiredView(source, R.id.ib_shopping_cart, "field 'mIbShoppingCart'");
    target.mIbShoppingCart = (ImageButton) finder.castView(view, R.id.ib_shopping_cart, "field 'mIbShoppingCart'");
    view = (View) finder.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch'");
    target.mEdtSearch = (EditText) finder.castView(view, R.id.edt_search, "field 'mEdtSearch'");
    view = (View) finder.findRequiredView(source, R.id.rv_goods, "field 'mRvGoods'");
    target.mRvGoods = (RecyclerView) finder.castView(view, R.id.rv_goods, "field 'mRvGoods'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (XRefreshView) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.iv_hint, "field 'mIvHint'");
    target.mIvHint = (ImageView) finder.castView(view, R.id.iv_hint, "field 'mIvHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = (View) finder.findRequiredView(source, R.id.iv_type, "field 'mIvType'");
    target.mIvType = (ImageView) finder.castView(view, R.id.iv_type, "field 'mIvType'");
    view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'");
    target.mLlType = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'mLlType'");
    view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort'");
    target.mTvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
    view = (View) finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = (ImageView) finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = (View) finder.findRequiredView(source, R.id.ll_sort, "field 'mLlSort'");
    target.mLlSort = (LinearLayout) finder.castView(view, R.id.ll_sort, "field 'mLlSort'");
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter'");
    target.mTvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'mTvFilter'");
    view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment holds no view references after its view is
   * torn down; any fragment code running later sees null fields.
   */
  @Override
  public void unbind(T target) {
    target.mIbClassification = null;
    target.mIbShoppingCart = null;
    target.mEdtSearch = null;
    target.mRvGoods = null;
    target.mRefreshView = null;
    target.mIvHint = null;
    target.mTvType = null;
    target.mIvType = null;
    target.mLlType = null;
    target.mTvSort = null;
    target.mIvSort = null;
    target.mLlSort = null;
    target.mTvFilter = null;
    target.mIvFilter = null;
    target.mLlFilter = null;
  }
}
