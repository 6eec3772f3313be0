/*
 * Robolectric tests of the goods tab and the goods detail screen against the shop's answers.
 * goodsTab and detail wait for the first answer to show, so each test starts from loaded data: ten
 * goods rows, or a detail screen with its sold count filled. The tests cover paging and refresh,
 * search, the detail's prices, point tiers and body, and the lower quantity limit. They also cover
 * collecting and the sign-in that guards buying, collecting and adding to the cart.
 */
package co.telnofen.shangcheng;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import co.telnofen.shangcheng.base.Single;
import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.main.MainTestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends ShopCase {

    private static MainTestActivity goodsTab() {
        MainTestActivity main = launch();
        click(main.findViewById(R.id.tab_goods));
        // Ten rows is the first page; waiting for them means the list answer has arrived and been
        // bound.
        until(() -> count(main, R.id.rv_goods) == 10);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsListPagesRefreshesSearchesAndOpensDetail() {
        MainTestActivity main = goodsTab();
        RecyclerView list = main.findViewById(R.id.rv_goods);
        // The list's parent is taken as the pull-to-refresh view that pull drags.
        View refresh = (View) list.getParent();
        list.scrollBy(0, 100000);
        // Scrolling far past the end and waiting until no further move is possible puts the list
        // at its bottom. An upward pull there, from 400 to 100, loads the next page, and 10 rows
        // become 12, so the second page holds two.
        until(() -> !list.canScrollVertically(1));
        pull(refresh, 400, 100);
        until(() -> count(main, R.id.rv_goods) == 12);
        list.scrollBy(0, -100000);
        until(() -> !list.canScrollVertically(-1));
        // Back at the top, a downward pull from 100 to 400 refreshes, and the list returns to the
        // first page's ten rows.
        pull(refresh, 100, 400);
        list.scrollBy(0, 300);
        until(() -> count(main, R.id.rv_goods) == 10);

        main.toGoodsPage("会员卡");
        // A name search replaces the list rather than adding to it: twelve or ten rows drop to
        // two.
        until(() -> count(main, R.id.rv_goods) == 2);
        assertEquals("白银会员卡", ((TextView) row(main, R.id.rv_goods, 1).findViewById(R.id.tv_title)).getText());
        click(row(main, R.id.rv_goods, 1));
        // The row tap passes its goods id to the detail as the goods_id extra, a string.
        assertEquals("2", next(main, GoodsInfoActivity.class).getStringExtra("goods_id"));

        main.toGoodsPage("没有这种商品");
        // With no match the hint image shows and the list is emptied rather than keeping the old
        // rows.
        until(() -> main.findViewById(R.id.iv_hint).getVisibility() == View.VISIBLE);
        assertEquals(0, count(main, R.id.rv_goods));
    }

    @Test
    public void addToCartFromAGoodsRow() {
        MainTestActivity main = goodsTab();
        // Takes the cart icon of the third row, index 2, and leaves the checks to addToCart.
        addToCart(main, row(main, R.id.rv_goods, 2).findViewById(R.id.iv_shopping_cart));
    }

    private static GoodsInfoActivity detail(String goodsId) {
        GoodsInfoActivity info = start(GoodsInfoActivity.class, new Intent().putExtra("goods_id", goodsId));
        // A non-empty sold count is the sign that the detail answer has been shown.
        until(() -> text(info, R.id.tv_sold_num).length() > 0);
        return info;
    }

    @Test
    public void detailShowsTheGoodsItsTiersAndItsBody() {
        GoodsInfoActivity info = detail("1");
        assertEquals("黄金会员卡", text(info, R.id.tv_goods_title));
        // Goods 1 shows the member price with a ￥ prefix and the market price with a 价格: prefix,
        // both with two decimals.
        assertEquals("￥299.00", text(info, R.id.tv_price));
        assertEquals("价格:￥399.00", text(info, R.id.tv_marker_price));
        assertEquals("已售520笔", text(info, R.id.tv_sold_num));
        // The third tier's views read 300 points for buying 11 to 99, and ll_give3 is visible
        // because goods 1 has a third tier.
        assertEquals("300积分", text(info, R.id.tv_j3));
        assertEquals("购买11-99件", text(info, R.id.tvb3));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_give3).getVisibility());
        // The body goes in through loadDataWithBaseURL, and each image in it must come out full
        // width with auto height.
        String body = shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("<img src=\"http://api.shop.example/public/upload/goods/content/1_2.jpg\" width=\"100%\" height=\"auto\">"));

        // Goods 3 shows only its first tier row, and goods 4 hides the whole ll_give block.
        info = detail("3");
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_give1).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_give2).getVisibility());
        assertEquals(View.GONE, detail("4").findViewById(R.id.ll_give).getVisibility());
    }

    @Test
    public void detailOfUnknownGoodsShowsTheShopsMessage() {
        // An unknown id shows the shop's message as a toast instead of filling the screen.
        start(GoodsInfoActivity.class, new Intent().putExtra("goods_id", "99"));
        untilToast("商品不存在");
    }

    @Test
    public void quantityNeverGoesBelowOne() {
        GoodsInfoActivity info = detail("1");
        // At one, reducing is refused with a toast; two plus taps then give 3, and one reduce
        // brings it to 2.
        click(info.findViewById(R.id.btn_reduce));
        assertEquals("至少购买一件", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.btn_plus));
        click(info.findViewById(R.id.btn_plus));
        click(info.findViewById(R.id.btn_reduce));
        assertEquals("2", text(info, R.id.tv_num));
    }

    @Test
    public void loggedOutBuyNowOpensSignInAndBackCloses() {
        GoodsInfoActivity info = detail("1");
        // Signed out, buy now opens sign-in instead of ordering; the detail stays beneath, and its
        // back icon closes it.
        click(info.findViewById(R.id.tv_buy_now));
        next(info, SignInActivity.class);
        click(info.findViewById(R.id.iv_left));
        assertTrue(info.isFinishing());
    }

    @Test
    public void collectThenUncollect() {
        GoodsInfoActivity info = detail("2");
        // Signed out, the first collect tap only opens sign-in; after signing in, a second tap
        // collects.
        click(info.findViewById(R.id.ib_collect));
        signIn(next(info, SignInActivity.class), "13800000001", "123456");
        click(info.findViewById(R.id.ib_collect));
        untilToast("收藏成功");
        assertIcon(info, R.drawable.shoucang2);

        // A new detail screen for the same goods shows the collected icon, so the state comes from
        // the answer and not from the old screen. Uncollecting then holds for a third new screen
        // too.
        GoodsInfoActivity again = detail("2");
        assertIcon(again, R.drawable.shoucang2);
        click(again.findViewById(R.id.ib_collect));
        untilToast("取消收藏成功");
        assertIcon(again, R.drawable.shoucang);
        assertIcon(detail("2"), R.drawable.shoucang);
    }

    private static void assertIcon(GoodsInfoActivity info, int drawable) {
        // The ImageButton holds a Drawable object, so the check compares the resource id it was
        // created from.
        assertEquals(drawable, shadowOf(((ImageButton) info.findViewById(R.id.ib_collect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void buyNowKeepsTheOrderAndAddToCartToasts() {
        // A second account on goods 5: add to cart first opens sign-in, then succeeds with a toast
        // once signed in.
        GoodsInfoActivity info = detail("5");
        click(info.findViewById(R.id.tv_add_cart));
        signIn(next(info, SignInActivity.class), "13800000002", "654321");
        click(info.findViewById(R.id.tv_add_cart));
        assertEquals("添加成功，等耐心等待发货", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.btn_plus));
        // With quantity 2 after one plus tap, buy now stores one OrderNum for goods 5 with num "2"
        // in Single, toasts and closes the detail.
        click(info.findViewById(R.id.tv_buy_now));
        assertEquals("5", Single.getSingle().getOrderNumList().get(0).getGoodsId());
        assertEquals("2", Single.getSingle().getOrderNumList().get(0).getNum());
        assertEquals("下单成功，等耐心等待发货", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
    }
}
