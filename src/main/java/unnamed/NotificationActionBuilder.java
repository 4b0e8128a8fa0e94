/*
 * Holds the icon, title, intent and extras of a notification action. The constructor builds them
 * from a resource id, text and PendingIntent, and marks the action enabled.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Icon, title, intent and extras of a notification action.
 */
public final class NotificationActionBuilder {

    public boolean enabled;
    public IconCompat icon;
    public int iconRes;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;

    public NotificationActionBuilder(int iconResId, CharSequence charSequence, PendingIntent pendingIntent) {
        IconCompat iconCompat = null;
        // An id of 0 leaves icon null and iconRes at 0.
        if (iconResId != 0) {
            iconCompat = IconCompat.createWithResource(null, "", iconResId);
        }
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.mType;
            // An unknown type is read from the wrapped platform icon
            if ((type == -1 ? iconCompat.getType() : type) == 2) {
                // iconRes is copied only for an icon whose type resolves to 2, whether read from
                // mType or from getType.
                this.iconRes = iconCompat.getResId();
            }
        }
        // The title is stored as returned by NotificationTexts.limitLength, not as passed in.
        this.title = NotificationTexts.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.enabled = true;
    }
}
