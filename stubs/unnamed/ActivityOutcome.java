// Adapter: an activity's result (androidx.activity.result.ActivityResult) with its result code (j) and data (k) as
// fields, as the picker result code reads them.
package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

public final class ActivityOutcome {
    public final int j;
    public final Intent k;

    public ActivityOutcome(ActivityResult result) {
        this.j = result.getResultCode();
        this.k = result.getData();
    }
}
