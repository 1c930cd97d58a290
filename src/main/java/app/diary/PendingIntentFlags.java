/*
 * Yields FLAG_IMMUTABLE on API 23 and later, where it exists, and 0 otherwise.
 */
package app.diary;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int IMMUTABLE_FLAG = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
}
