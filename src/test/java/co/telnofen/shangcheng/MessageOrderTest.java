/*
 * Robolectric tests of the message and order tabs of MainTestActivity against the shop server from
 * ShopCase. tab() clicks a tab and returns the page shown; shown() scrolls a list so that row()
 * can find a holder; orders() signs in before launching, so the order tab loads that account's
 * list. The tests cover notice paging and type routing, the fields and buttons of each order
 * state, and deletes at the shop, including overlapping and refused ones.
 */
package co.telnofen.shangcheng;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.telnofen.shangcheng.base.BaseHolder;
import co.telnofen.shangcheng.base.OrderAdapter;
import co.telnofen.shangcheng.bean.Order;

import co.telnofen.shangcheng.ui.activity.GoodsInfoActivity;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.main.MainTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageOrderTest extends ShopCase {

    /** Taps the tab and returns the page it shows. */
    private static View tab(MainTestActivity main, int tabId) {
        click(main.findViewById(tabId));
        // If more than one fragment is visible, the one listed first is returned; if all are
        // hidden, the test fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * The sign-in runs through a SignInActivity started with a plain intent before the main screen
     * exists, so the order tab loads already logged in. rows is the list size to wait for, 0 for
     * an account without orders.
     */
    private static MainTestActivity orders(String mobile, String password, int rows) {
        signIn(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class), mobile, password);
        MainTestActivity main = launch();
        tab(main, R.id.tab_order);
        until(() -> count(main, R.id.rv_order) == rows);
        return main;
    }

    /** Scrolls the list to the row and returns it. */
    private static View shown(MainTestActivity main, int listId, int position) {
        ((RecyclerView) main.findViewById(listId)).scrollToPosition(position);
        return row(main, listId, position);
    }

    private static View order(MainTestActivity main, int position) {
        return shown(main, R.id.rv_order, position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesTabListsNoticesPageByPageAndRoutesTheTypes() {
        MainTestActivity main = launch();
        View page = tab(main, R.id.tab_message);
        // The two type rows are checked without waiting, while the notice list is polled until its
        // first page of 10 arrives.
        assertEquals(2, count(main, R.id.rv_message_type));
        assertEquals("系统公告", text(row(main, R.id.rv_message_type, 0), R.id.tv_type));
        assertEquals("最新活动", text(row(main, R.id.rv_message_type, 1), R.id.tv_type));

        until(() -> count(main, R.id.rv_message) == 10);
        click(row(main, R.id.rv_message_type, 0));
        assertFalse(main.findViewById(R.id.rv_message_type).isShown());
        View newest = row(main, R.id.rv_message, 0);
        assertEquals("春节期间客服安排", text(newest, R.id.tv_title));
        // The expected date is built from epoch seconds in the system zone, so the check holds in
        // whatever zone the test runs.
        assertEquals(Instant.ofEpochSecond(1771286400L).atZone(ZoneId.systemDefault()).toLocalDate().toString(),
                text(newest, R.id.tv_time));
        assertEquals("积分规则调整说明", text(shown(main, R.id.rv_message, 9), R.id.tv_title));

        // With row 9 scrolled into view, a 300-pixel pull up loads the next page, which adds two
        // notices.
        pull(page.findViewById(R.id.refresh_view), 400, 100);
        until(() -> count(main, R.id.rv_message) == 12);

        // The back arrow returns to the type list, and type 1 routes to the goods tab rather than
        // to notices.
        click(page.findViewById(R.id.iv_left));
        assertFalse(page.findViewById(R.id.refresh_view).isShown());
        assertTrue(main.findViewById(R.id.rv_message_type).isShown());
        click(row(main, R.id.rv_message_type, 1));
        assertTrue(main.findViewById(R.id.tab_goods).isSelected());
    }

    @Test
    public void noticesPullDownStartsOverFromTheFirstPage() {
        MainTestActivity main = launch();
        View refresh = tab(main, R.id.tab_message).findViewById(R.id.refresh_view);
        click(row(main, R.id.rv_message_type, 0));
        until(() -> count(main, R.id.rv_message) == 10);
        shown(main, R.id.rv_message, 9);
        pull(refresh, 400, 100);
        until(() -> count(main, R.id.rv_message) == 12);
        shown(main, R.id.rv_message, 0);
        // Back at the top, a pull down starts over. Even though the list is scrolled again after
        // the pull, the reload must leave exactly the first page, newest first.
        pull(refresh, 100, 400);
        ((RecyclerView) main.findViewById(R.id.rv_message)).scrollBy(0, 300);
        until(() -> count(main, R.id.rv_message) == 10);
        assertEquals("春节期间客服安排", text(row(main, R.id.rv_message, 0), R.id.tv_title));
    }

    @Test
    public void ordersShowStatePricePayTypeAndTheirButtons() {
        MainTestActivity main = orders("13800000001", "123456", 5);
        // Each order shows its state, its price in cash or points with the paid status, and a pay
        // type coloured by cash or points. Buttons are checked in the order pay, buy again,
        // delete, card.
        assertOrder(main, 0, "未支付", "￥259.00（未支付）", "现金", R.color.text_xj);
        assertButtons(order(main, 0), View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        assertOrder(main, 1, "待发货", "500积分（已支付）", "积分", R.color.text_jf);
        assertButtons(order(main, 1), View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        assertOrder(main, 2, "已发货", "￥168.00（已支付）", "现金", R.color.text_xj);
        assertOrder(main, 3, "已完成", "￥399.00（已支付）", "现金", R.color.text_xj);
        // A finished order keeps the delete slot INVISIBLE, still taking space, and offers the
        // card button instead.
        assertButtons(order(main, 3), View.GONE, View.GONE, View.INVISIBLE, View.VISIBLE);
        // From here Robolectric throws if a started activity cannot be resolved, so the card
        // button's goods-detail intent must match a declared activity.
        shadowOf(main.getApplication()).checkActivities(true);
        click(order(main, 3).findViewById(R.id.btn_immediate_diazika));
        assertEquals("1", next(main, GoodsInfoActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void aReusedOrderRowShowsTheButtonsOfItsNewOrder() {
        MainTestActivity main = launch();
        // One holder is bound to a finished order and then to an unpaid one. The second bind must
        // set every button again rather than keep the first order's visibilities.
        OrderAdapter adapter = new OrderAdapter(main, R.layout.item_order, Arrays.asList(
                new Order("4", "4", "已完成", "1", "", "", 399, true, false, 1, "1"),
                new Order("1", "1", "未支付", "1", "", "", 259, false, false, 0, "5")));
        BaseHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertButtons(holder.getView(), View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
    }

    private static void assertOrder(MainTestActivity main, int position, String state, String price, String payType, int colour) {
        View row = order(main, position);
        assertEquals(state, text(row, R.id.tv_order_state));
        assertEquals(price, text(row, R.id.tv_price));
        assertEquals(payType, text(row, R.id.tv_pay_type));
        assertEquals(main.getResources().getColor(colour), ((TextView) row.findViewById(R.id.tv_pay_type)).getCurrentTextColor());
    }

    private static void assertButtons(View row, int pay, int again, int delete, int card) {
        assertEquals(pay, row.findViewById(R.id.btn_immediate_payment).getVisibility());
        assertEquals(again, row.findViewById(R.id.btn_buy_again).getVisibility());
        assertEquals(delete, row.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(card, row.findViewById(R.id.btn_immediate_diazika).getVisibility());
    }

    @Test
    public void deletingAnOrderRemovesItHereAndAtTheShop() {
        MainTestActivity main = orders("13800000001", "123456", 5);
        // The delete toasts success and removes the row here. A fresh main screen then reloads the
        // list from the shop, which shows the delete was made there too.
        click(order(main, 0).findViewById(R.id.btn_delete));
        untilToast("删除成功");
        assertEquals(4, count(main, R.id.rv_order));
        assertEquals("202601120915002", text(order(main, 0), R.id.tv_order_number));

        MainTestActivity again = launch();
        tab(again, R.id.tab_order);
        until(() -> count(again, R.id.rv_order) == 4);
        assertEquals("202601120915002", text(order(again, 0), R.id.tv_order_number));
    }

    @Test
    public void twoDeletesTappedBeforeTheRepliesRemoveTheirOwnOrders() throws InterruptedException {
        MainTestActivity main = orders("13800000001", "123456", 5);
        View first = order(main, 0).findViewById(R.id.btn_delete);
        View second = order(main, 1).findViewById(R.id.btn_delete);
        String third = text(order(main, 2), R.id.tv_order_number);
        // Both taps are made before any reply is handled. With three rows left, the old third row
        // must come first, which holds only if each reply removes the order it was tapped for.
        first.performClick();
        Thread.sleep(500); // the first reply waits on the main thread before the second tap
        second.performClick();
        until(() -> count(main, R.id.rv_order) == 3);
        assertEquals(third, text(order(main, 0), R.id.tv_order_number));
    }

    @Test
    public void deletingWithAnExpiredSessionKeepsTheOrder() {
        MainTestActivity main = orders("13800000001", "123456", 5);
        // Starting the shop again makes it forget the session token, as in addToCart, so the
        // delete is refused and all five rows stay.
        ShopServer.start();
        click(order(main, 0).findViewById(R.id.btn_delete));
        untilToast("请先登录");
        assertEquals(5, count(main, R.id.rv_order));
    }

    @Test
    public void emptyHintShowsWithoutOrdersAndHidesWhenOrdersCome() {
        MainTestActivity main = orders("13800000002", "654321", 0);
        View page = tab(main, R.id.tab_order);
        until(() -> page.findViewById(R.id.iv_hint1).isShown());

        // Signing in as the first account changes only the session. The open page shows that
        // account's five orders after a pull-down refresh, which also hides the hint.
        signIn(new Intent(main, SignInActivity.class), "13800000001", "123456");
        pull(page.findViewById(R.id.refresh_view), 100, 400);
        until(() -> count(main, R.id.rv_order) == 5);
        assertFalse(page.findViewById(R.id.iv_hint1).isShown());
    }
}
