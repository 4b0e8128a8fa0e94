// Adapter: an activity's result (androidx.activity.result.ActivityResult) with its result code and data as
// fields, as the picker result code reads them.
package unnamed;

import android.content.Intent;
import androidx.activity.result.ActivityResult;

public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.data = result.getData();
    }
}
