package unnamed;

import android.content.Context;
import cam.su.kernel.CamApplication;
import java.io.Closeable;
import kotlin.io.CloseableKt;

// The running application, for code with no Context at hand; CamApplication attaches itself in onCreate.
// appContext(), getContext() and get() are the callers' spellings of the same context.
public final class ContextHolder {
    private static CamApplication application;

    private ContextHolder() {
    }

    public static void attach(CamApplication app) {
        application = app;
    }

    public static CamApplication application() {
        return application;
    }

    public static Context appContext() {
        return application.getApplicationContext();
    }

    public static Context getContext() {
        return appContext();
    }

    public static Context get() {
        return appContext();
    }

    // Kotlin's use {} ending: closes the resource, keeping a close failure as suppressed under the body's failure.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
