package cam.su.kernel;

import android.os.Handler;
import android.view.Choreographer;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import java.lang.reflect.Method;
import kotlin.coroutines.ContinuationInterceptor;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

/**
 * The application Robolectric runs the tests with (it takes Test + the manifest's application class). Before each
 * test it mends Compose's main-thread dispatcher: a test that ends while Compose has a frame or a resumed effect
 * posted loses those posts when Robolectric clears the main looper, but the dispatcher (static, shared by all
 * tests) still counts them as pending and never posts again, so no later screen would update.
 */
public class TestCamApplication extends CamApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Object callback = ReflectionHelpers.getField(dispatcher, "dispatchCallback");
        if (ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledTrampolineDispatch")) {
            ReflectionHelpers.<Handler>getField(dispatcher, "handler").post((Runnable) callback);
        }
        if (ReflectionHelpers.<Boolean>getField(dispatcher, "scheduledFrameDispatch")) {
            ReflectionHelpers.<Choreographer>getField(dispatcher, "choreographer").postFrameCallback((Choreographer.FrameCallback) callback);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
