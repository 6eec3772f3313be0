package co.telnofen.shangcheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import co.telnofen.shangcheng.base.UserInfo;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.main.MainTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets the shop stand-in with fresh data, answering over TLS only, and a logged-out app. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopCase {

    /**
     * Starting the shop and then stopping its plain HTTP server through the field named http
     * leaves only TLS answering; the field name must match ShopServer.
     */
    @Before
    public void startShop() throws ReflectiveOperationException {
        ShopServer.start();
        Field http = ShopServer.class.getDeclaredField("http");
        http.setAccessible(true);
        ((HttpServer) http.get(null)).stop(0);
        // Every test starts logged out, whatever the test before left.
        UserInfo.setLogin(false);
    }

    @After
    public void stopShop() {
        ShopServer.stop();
    }

    /** Runs the main thread, letting the requests answer, until the condition holds. */
    static void until(BooleanSupplier condition) {
        // Gives up after 10 seconds of real time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs main-thread work, delayed posts included, over 50 ms of looper time; the real
            // sleep lets the request threads reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void untilToast(String text) {
        // Holds at once if the latest toast already has this text, so a test must not expect the
        // same toast twice in a row.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static MainTestActivity launch() {
        return start(MainTestActivity.class, null);
    }

    /** The screen that the activity opened last, checked to be cls. */
    static Intent next(Activity activity, Class<?> cls) {
        // Reading the next started activity removes it, so each started screen is checked once;
        // with none started, getComponent throws a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(View view) {
        // performClick is true only with a click listener set, so a view that does nothing on a
        // tap fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the sign-in screen that a logged-out tap opened. */
    static void signIn(Intent opened, String mobile, String password) {
        // The sign-in screen runs as its own activity; it finishing means the sign-in was
        // accepted.
        SignInActivity signIn = start(SignInActivity.class, opened);
        ((EditText) signIn.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.edt_password)).setText(password);
        click(signIn.findViewById(R.id.btn_sign_in));
        until(signIn::isFinishing);
    }

    /** Logged out, the cart button opens sign-in; logged in, it adds; a token the shop no longer knows is refused. */
    static void addToCart(Activity activity, View cart) {
        click(cart);
        signIn(next(activity, SignInActivity.class), "13800000001", "123456");
        click(cart);
        untilToast("添加成功，在购物车等亲~");

        // Fresh shop data drops the session, so the token the app still holds is refused.
        ShopServer.start();
        click(cart);
        untilToast("请先登录");
    }

    static int count(Activity activity, int listId) {
        // Counts the adapter's items, laid out or not.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The row at position, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The holder is null until the row is laid out.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags across the view from y = from to y = to and lifts. */
    static void pull(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // All three events share one down time and a fixed x; the refresh view acts on the lift,
        // using only the distance from down to up.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }
}
