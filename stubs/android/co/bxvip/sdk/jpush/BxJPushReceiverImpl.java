/*
 * Stand-in for the push SDK's receiver (co.bxvip.sdk.jpush), which no registry serves here: an
 * opened notification starts the app's launch screen, or goes to toGoYouMain with its extras.
 */
package co.bxvip.sdk.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BxJPushReceiverImpl extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        if (isGoToReleaseMain()) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        } else {
            toGoYouMain(context, intent.getExtras());
        }
    }

    public abstract boolean isGoToReleaseMain();

    public abstract void toGoYouMain(Context context, Bundle bundle);
}
