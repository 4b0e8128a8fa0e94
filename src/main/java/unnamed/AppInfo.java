/*
 * Holds one installed app's details for one user, set once by the constructor; the app page's
 * actions read them to build root shell commands, cache folder paths and the backup file name.
 */
package unnamed;

import java.util.List;

// An installed app as the app screens show it, for one user.
public final class AppInfo {
    public final String packageName;
    public final String label;
    /**
     * Passed to pm as --user, and names the external data folder under /data/media.
     */
    public final int userId;
    /**
     * If true, uninstalling removes only the app's updates.
     */
    public final boolean system;
    public final boolean disabled;
    public final String sourceDir;
    public final List<String> splitSourceDirs;
    public final String dataDir;
    public final String deviceProtectedDataDir;

    public AppInfo(String packageName, String label, int userId, boolean system, boolean disabled, String sourceDir,
            List<String> splitSourceDirs, String dataDir, String deviceProtectedDataDir) {
        this.packageName = packageName;
        this.label = label;
        this.userId = userId;
        this.system = system;
        this.disabled = disabled;
        this.sourceDir = sourceDir;
        this.splitSourceDirs = splitSourceDirs;
        this.dataDir = dataDir;
        this.deviceProtectedDataDir = deviceProtectedDataDir;
    }
}
