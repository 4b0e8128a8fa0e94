/*
 * Holds one shared log tag, built with WorkManager's Logger prefix helper.
 */
package unnamed;

import androidx.work.Logger;

public abstract class InputMergerTags {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");
}
