/*
 * Logs when the screen turns on. When the screen turns off, it reaches the application object,
 * advances the locus status with nextStart, and reruns CheckLocus on the current top activity; any
 * exception on that path is only logged.
 */
package author.pelnevan.shark.boradcastrecever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import author.pelnevan.shark.SharkApplocation;

public class LockBoradCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Log.i("ds", "screen: lock on");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            try {
                // The cast assumes the application class is SharkApplocation; if it is not, the
                // ClassCastException goes to the catch below and only a log line results.
                SharkApplocation sharkApplication = (SharkApplocation) context.getApplicationContext();
                sharkApplication.getControl().getLocustatus().nextStart();
                sharkApplication.CheckLocus(sharkApplication.getTopActivity());
                Log.i("ds", "screen: set success");
            } catch (Exception e) {
                Log.i("ds", "screen: set fielid");
            }
            Log.i("ds", "screen: lock off");
        }
    }
}
