/*
 * Robolectric tests of sign-in, the two web screens and the receiver for opened notifications,
 * built on ShopCase's helpers. They check what the user sees or the app keeps. After sign-in that
 * means the stored token and UserInfo, and after a refusal the toast and unchanged state. For the
 * web screens it means the title, the loaded url and the back icon, and for an opened notification
 * a StartActivity started in a new task.
 */
package co.telnofen.shangcheng;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import co.telnofen.shangcheng.base.UserInfo;
import co.telnofen.shangcheng.jpush.JPushReceiver;
import co.telnofen.shangcheng.ui.activity.SignInActivity;
import co.telnofen.shangcheng.ui.activity.WebActivity;
import co.telnofen.shangcheng.ui.activity.WebbbActivity;
import co.telnofen.shangcheng.ui.main.MainTestActivity;
import co.telnofen.shangcheng.ui.start.StartActivity;
import co.telnofen.shangcheng.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends ShopCase {

    /**
     * Broadcast action for an opened notification, which the package must route to JPushReceiver
     * alone.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static Intent open(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Reads the stored token with "" as default, so an absent token and an empty one look the same
     * to these asserts.
     */
    private static String token() {
        return SPUtil.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    @Test
    public void signInKeepsTheTokenAndCloses() {
        MainTestActivity main = launch();
        // next yields the SignInActivity that the ll6 tap started, and signIn submits the form on
        // it.
        click(main.findViewById(R.id.ll6));
        signIn(next(main, SignInActivity.class), "13800000001", "123456");
        // Success is judged by kept state, a non-empty token and the login flag, rather than by
        // which screen is showing.
        assertFalse(token().isEmpty());
        assertTrue(UserInfo.isLogin());
    }

    @Test
    public void refusedSignInShowsTheShopsMessageAndStaysSignedOut() {
        SignInActivity signIn = start(SignInActivity.class, open(SignInActivity.class));
        // Both refusals reuse one screen, so the second also shows that a refusal leaves it open
        // for another try. It sends an empty mobile and expects the server's own message, so the
        // app does no input check first.
        assertRefused(signIn, "13800000001", "654321", "手机号或密码错误");
        assertRefused(signIn, "", "123456", "请输入手机号");
    }

    private static void assertRefused(SignInActivity signIn, String mobile, String password, String msg) {
        ((EditText) signIn.findViewById(R.id.edt_mobile)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.edt_password)).setText(password);
        click(signIn.findViewById(R.id.btn_sign_in));
        // Once the message has shown as a toast, the screen must still be open, with the flag
        // still false and no token stored.
        untilToast(msg);
        assertFalse(signIn.isFinishing());
        assertFalse(UserInfo.isLogin());
        assertEquals("", token());
    }

    @Test
    public void webPagesShowTitleLoadUrlAndCloseOnBack() {
        // WebbbActivity only extends WebActivity, so both must pass the same checks.
        for (Class<? extends WebActivity> cls : Arrays.asList(WebActivity.class, WebbbActivity.class)) {
            Activity web = start(cls, open(cls).putExtra("title", "广告详情")
                    .putExtra("url", "http://api.shop.example/wxh5/article/1"));
            assertEquals("广告详情", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // getLastLoadedUrl is the url handed to loadUrl, so this checks that the extra reached
            // the WebView unchanged.
            assertEquals("http://api.shop.example/wxh5/article/1",
                    shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            click(web.findViewById(R.id.iv_left));
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void webPageWithoutUrlLoadsABlankPage() {
        // No extras at all: the url falls back to about:blank and the title shows empty text
        // instead of null.
        Activity web = start(WebActivity.class, open(WebActivity.class));
        assertEquals("about:blank", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void openedPushStartsTheAppInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager()
                .queryBroadcastReceivers(new Intent(OPENED).setPackage(app.getPackageName()), 0);
        // Exactly one receiver in this package may answer the action, and it must be
        // JPushReceiver.
        assertEquals(1, receivers.size());
        assertEquals(JPushReceiver.class.getName(), receivers.get(0).activityInfo.name);

        app.sendBroadcast(new Intent(OPENED).setPackage(app.getPackageName()));
        // Idling the main looper delivers the queued broadcast, so the receiver has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        // The new-task flag is needed because a receiver has no activity to start from.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
