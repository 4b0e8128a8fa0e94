package cam.su.kernel.shell;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import unnamed.ShellRunner;

/**
 * Host stand-in: a phone's PackageManager knows the apps its device has; Robolectric's knows none. This installs the
 * device stand-in's apps of user 0 (label, UID, shared user, version, paths) in it, each with a placeholder icon (a
 * disc of its own colour). HostStandIns runs it before the app starts, for the README's start and every test.
 */
public final class DevicePackages {
    private static final int[] ICON_COLORS = {0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};

    private DevicePackages() {
    }

    public static void install(Context context) throws IOException, JSONException {
        // The stand-in writes its default state on its first command.
        ShellRunner.run("pm list packages");
        JSONArray packages = DeviceState.read().getJSONArray("packages");
        ShadowPackageManager pm = Shadows.shadowOf(context.getPackageManager());
        for (int i = 0; i < packages.length(); i++) {
            JSONObject p = packages.getJSONObject(i);
            boolean forUser0 = false;
            for (int u = 0; u < p.getJSONArray("users").length(); u++) {
                forUser0 |= p.getJSONArray("users").getInt(u) == 0;
            }
            if (!forUser0) {
                continue;
            }
            String name = p.getString("name");
            boolean system = p.getBoolean("system");
            ApplicationInfo app = new ApplicationInfo();
            app.packageName = name;
            app.nonLocalizedLabel = p.optString("label", name);
            app.uid = p.optInt("uid", 10000 + i);
            app.flags = system ? ApplicationInfo.FLAG_SYSTEM | (p.getBoolean("updated") ? ApplicationInfo.FLAG_UPDATED_SYSTEM_APP : 0) : 0;
            app.enabled = true;
            app.sourceDir = (system ? "/system/app/" : "/data/app/~~x1/") + name + "-1/base.apk";
            app.dataDir = "/data/user/0/" + name;
            app.deviceProtectedDataDir = "/data/user_de/0/" + name;
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionName = p.optString("version", "1.0");
            info.setLongVersionCode(p.optLong("version_code", 1));
            info.sharedUserId = p.isNull("shared_user") ? null : p.optString("shared_user", null);
            info.applicationInfo = app;
            pm.installPackage(info);
            ShapeDrawable icon = new ShapeDrawable(new OvalShape());
            icon.getPaint().setColor(ICON_COLORS[i % ICON_COLORS.length]);
            pm.setApplicationIcon(name, icon);
        }
    }
}
