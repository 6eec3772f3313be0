/*
 * Checks a cold start: the launcher intent opens StartActivity, and the MainTestActivity it queues
 * is then started for real. The start screen must be finishing, and the main screen must show the
 * home tab with hot goods visible and the goods list hidden.
 */
package co.telnofen.shangcheng;

import android.content.Intent;

import co.telnofen.shangcheng.ui.main.MainTestActivity;
import co.telnofen.shangcheng.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends ShopCase {

    @Test
    public void launcherOpensTheHomeTabAndCloses() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = start(StartActivity.class, launch);
        MainTestActivity main = start(MainTestActivity.class, next(start, MainTestActivity.class));
        assertTrue(start.isFinishing());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertTrue(main.findViewById(R.id.rv_hot_goods).isShown());
        assertFalse(main.findViewById(R.id.rv_goods).isShown());
    }
}
