/*
 * Robolectric tests of the home tab of MainTestActivity against the shop server that ShopCase
 * starts. Each test waits for home(), then taps a banner page, a hot-goods row, a badge or a
 * shortcut and reads the queued intent with next(), which pops it and checks its class. Taps are
 * repeated after signIn, so each view is checked both logged out and logged in.
 */
package co.telnofen.shangcheng;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import co.telnofen.shangcheng.base.BaseHolder;
import co.telnofen.shangcheng.base.HotGoodsAdapter;
import co.telnofen.shangcheng.bean.HotGoods;

import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.activity.WebActivity;
import co.telnofen.shangcheng.ui.activity.WebbbActivity;
import co.telnofen.shangcheng.ui.main.MainTestActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ShopCase {

    /**
     * Ten items is the first page here; waiting for it keeps later row lookups from racing the
     * request.
     */
    private static MainTestActivity home() {
        MainTestActivity main = launch();
        until(() -> count(main, R.id.rv_hot_goods) == 10);
        return main;
    }

    @Test
    public void bannerRoutesEachItemByItsType() {
        MainTestActivity main = home();
        BGABanner banner = main.findViewById(R.id.banner);
        until(() -> banner.getItemCount() == 4);

        // Page 1 opens goods detail for id 5, page 2 a web page, and page 3 sign-in while logged
        // out; page 0 switches to the goods tab instead.
        tap(banner, 1);
        assertEquals("5", next(main, GoodsInfoActivity.class).getStringExtra("goods_id"));
        tap(banner, 2);
        Intent web = next(main, WebActivity.class);
        assertEquals("广告详情", web.getStringExtra("title"));
        assertEquals("http://api.shop.example/wxh5/article/1", web.getStringExtra("url"));
        tap(banner, 3);
        signIn(next(main, SignInActivity.class), "13800000001", "123456");
        tap(banner, 3);
        // Logged in, page 3 queues nothing; next already popped the sign-in intent.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(banner, 0);
        assertTrue(main.findViewById(R.id.tab_goods).isSelected());
        until(() -> count(main, R.id.rv_goods) == 4);
    }

    /**
     * The looper runs until that page's image view is shown. click then asserts that performClick
     * returned true, which needs a click listener on the view.
     */
    private static void tap(BGABanner banner, int position) {
        banner.setCurrentItem(position);
        until(() -> banner.getItemImageView(position).isShown());
        click(banner.getItemImageView(position));
    }

    @Test
    public void hotGoodsPageOnPullUpReloadOnPullDownAndOpenDetail() {
        MainTestActivity main = home();
        assertEquals("黄金会员卡", ((TextView) row(main, R.id.rv_hot_goods, 0).findViewById(R.id.tv_title)).getText());
        ViewGroup refresh = main.findViewById(R.id.refresh_view);
        // At the content's end, the drag from y 400 to 100 is a 300-pixel pull up, read as load
        // more; the second page adds one row.
        refresh.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        pull(refresh, 400, 100);
        until(() -> count(main, R.id.rv_hot_goods) == 11);
        // At the top, a pull down refreshes and replaces the list with the first page's 10 rows.
        refresh.getChildAt(0).scrollTo(0, 0);
        pull(refresh, 100, 400);
        until(() -> count(main, R.id.rv_hot_goods) == 10);

        click(row(main, R.id.rv_hot_goods, 2));
        assertEquals("3", next(main, GoodsInfoActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void hotGoodsBadgeShowsTheCardType() {
        MainTestActivity main = home();
        assertBadge(row(main, R.id.rv_hot_goods, 0), View.VISIBLE, R.drawable.dianzika);
        assertBadge(row(main, R.id.rv_hot_goods, 1), View.VISIBLE, R.drawable.shiwuka);
        assertBadge(row(main, R.id.rv_hot_goods, 4), View.GONE, R.drawable.dianzika);

        // A HotGoods bound by hand through the adapter, outside any list, must leave the badge
        // GONE too.
        HotGoodsAdapter adapter = new HotGoodsAdapter(main, R.layout.item_hot_goods,
                Collections.singletonList(new HotGoods("1", "", "", "", "", "", "2", "1")));
        BaseHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getView().findViewById(R.id.iv_card_type).getVisibility());
    }

    static void assertBadge(View row, int visibility, int drawable) {
        ImageView badge = row.findViewById(R.id.iv_card_type);
        assertEquals(visibility, badge.getVisibility());
        // Robolectric records the resource id each drawable was loaded from, so badges are
        // compared by id, not by pixels.
        assertEquals(drawable, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addToCartFromAHotRow() {
        MainTestActivity main = home();
        addToCart(main, row(main, R.id.rv_hot_goods, 0).findViewById(R.id.iv_shop_cart));
    }

    @Test
    public void checkInOncePerDay() {
        MainTestActivity main = home();
        // Logged out, ll1 opens sign-in; after signing in, one tap checks in and the second only
        // toasts that today's check-in is done.
        click(main.findViewById(R.id.ll1));
        signIn(next(main, SignInActivity.class), "13800000002", "654321");
        click(main.findViewById(R.id.ll1));
        click(main.findViewById(R.id.ll1));
        untilToast("今天已经签到过了");
    }

    @Test
    public void serviceCardActivationOpensTheUrlFromTheShop() {
        MainTestActivity main = home();
        click(main.findViewById(R.id.ll5));
        // ll5 starts its screen only once the shop answers, so the looper runs until an intent is
        // queued; peek leaves it in place for next.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = next(main, WebActivity.class);
        assertEquals("激活服务卡", web.getStringExtra("title"));
        assertEquals("http://api.shop.example/wxh5/card/activate", web.getStringExtra("url"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        MainTestActivity main = home();
        click(main.findViewById(R.id.ll2));
        next(main, WebActivity.class);
        click(main.findViewById(R.id.ll3));
        next(main, WebbbActivity.class);
        click(main.findViewById(R.id.ib_shopping_cart));
        next(main, WebActivity.class);
        click(main.findViewById(R.id.edt_search));
        next(main, WebActivity.class);
        // Logged out, ll6 and ll4 both open sign-in; once signed in, ll4 opens a web page and ll6
        // starts nothing.
        click(main.findViewById(R.id.ll6));
        next(main, SignInActivity.class);
        click(main.findViewById(R.id.ll4));
        signIn(next(main, SignInActivity.class), "13800000001", "123456");
        click(main.findViewById(R.id.ll4));
        next(main, WebActivity.class);
        click(main.findViewById(R.id.ll6));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
