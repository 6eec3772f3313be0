/*
 * Stand-in for the Android host that launches the app: under Robolectric it starts StartActivity
 * as the launcher does, follows it to MainTestActivity, lets the requests to the shop stand-in
 * (shopserver.ShopServer) finish and prints what the first screen shows. See the README for the
 * command; it is not one of the tests.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.ui.main.MainTestActivity;
import co.telnofen.shangcheng.ui.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        ShopServer.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
            Intent next = shadowOf(start).getNextStartedActivity();
            System.out.println("== " + start.getClass().getSimpleName() + (start.isFinishing() ? " finished" : "") + ", opened " + next.getComponent().getShortClassName());
            Activity main = Robolectric.buildActivity(MainTestActivity.class, next).setup().get();
            // Robolectric's main looper, unlike a device's, runs posted callbacks only when idled;
            // the sleeps let worker threads answer meanwhile. It stops waiting after about 3 s.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            System.out.println("== banner: " + ((BGABanner) main.findViewById(R.id.banner)).getItemCount() + " pages");
            print(main.getWindow().getDecorView());
        } finally {
            ShopServer.stop();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
