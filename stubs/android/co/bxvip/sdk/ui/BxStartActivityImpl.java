/*
 * Stand-in for the splash SDK's start screen (co.bxvip.sdk), which no registry serves here: it
 * shows the app's name as a plain splash and hands over to the app's main screen at once. The
 * hooks keep their defaults.
 */
package co.bxvip.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public abstract class BxStartActivityImpl extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView splash = new TextView(this);
        splash.setGravity(Gravity.CENTER);
        splash.setText(getApplicationInfo().loadLabel(getPackageManager()));
        setContentView(splash);
        toYourMainActivity();
    }

    public boolean notCheckPermission() {
        return false;
    }

    public boolean noNetworkJumpYourActivity() {
        return false;
    }

    public boolean hideLoadingShow() {
        return false;
    }

    public boolean hideVersionShow() {
        return false;
    }

    public abstract void toYourMainActivity();
}
