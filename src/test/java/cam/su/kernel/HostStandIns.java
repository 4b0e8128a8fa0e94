package cam.su.kernel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import cam.su.kernel.shell.DevicePackages;
import host.MediaStoreProvider;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

/**
 * Sets up the parts of the phone that Robolectric's Android lacks, the same way for the README's start
 * (StartApp, through AppScreen) and the tests: the MediaStore provider, the device's apps in the PackageManager
 * (DevicePackages), and the running of started services.
 */
public final class HostStandIns {
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<String, Integer> lastStartIds = new HashMap<>();
    private static Application installedFor;

    private HostStandIns() {
    }

    public static void install() {
        // Once per test: a second screen in the same test keeps the provider's files and the running services.
        if (installedFor == RuntimeEnvironment.getApplication()) return;
        installedFor = RuntimeEnvironment.getApplication();
        services.clear();
        lastStartIds.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        try {
            DevicePackages.install(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new IllegalStateException("cannot install the device's apps", e);
        }
    }

    /**
     * Robolectric only records the services the app starts: this delivers each to one instance of its class,
     * as Android does, and destroys an instance that stopped itself after its latest start.
     */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, controller);
            }
            int startId = lastStartIds.merge(name, 1, Integer::sum);
            controller.withIntent(intent).startCommand(0, startId);
        }
        services.entrySet().removeIf(entry -> {
            ShadowService shadow = shadowOf(entry.getValue().get());
            boolean stopped = shadow.isStoppedBySelf() && shadow.getStopSelfId() == lastStartIds.get(entry.getKey());
            if (stopped) {
                entry.getValue().destroy();
            }
            return stopped;
        });
    }

    /** Runs the started services until each has stopped itself: a download that ends later would post into the next test. */
    public static void awaitServicesStopped() throws InterruptedException {
        for (int i = 0; i < 2000 && !services.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            runStartedServices();
            Thread.sleep(10);
        }
    }
}
