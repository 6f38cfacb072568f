package broadcast;

import android.content.BroadcastReceiver;

/**
 * Common base of the app's broadcast receivers.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
