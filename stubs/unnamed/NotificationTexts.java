// Adapter: NotificationCompat.Builder's length limit for notification texts (protected there), as NotificationActionBuilder calls it.
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationTexts extends NotificationCompat.Builder {
    // Never built: the class exists only to reach the protected static below.
    private NotificationTexts() {
        super((Context) null, (String) null);
    }

    // Texts longer than 5 KiB characters are cut, as the real action and builder do.
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }
}
