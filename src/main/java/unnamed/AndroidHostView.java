package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function0;

// The Android view that hosts composed content, with the work it hands to its handler to run later.
public class AndroidHostView extends View {
    public Function0 pendingWork;

    public AndroidHostView(Context context) {
        super(context);
    }
}
