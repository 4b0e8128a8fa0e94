package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PackageStorageCommands extends lx3 implements l51 {
    public final byte variant;
    public final AppInfo appInfo;

    public PackageStorageCommands(AppInfo appInfo, mb0 continuation, byte variant) {
        this.variant = variant;
        this.appInfo = appInfo;
        super(2, continuation);
    }

    // Joins the paths into one command and keeps the first column of its last output line.
    public static final String sizeCommand(String... paths) {
        return PrimitiveHasher.concat("", yk.U0(paths, " ", new StyleMapper((byte) 24), 30), " 2>/dev/null | tail -n 1 | cut -f1");
    }

    @Override
    public final mb0 create(Object value, mb0 continuation) {
        byte b = this.variant;
        AppInfo appInfo = this.appInfo;
        switch (b) {
            case 0:
                return new PackageStorageCommands(appInfo, continuation, (byte) 0);
            case 1:
                return new PackageStorageCommands(appInfo, continuation, (byte) 1);
            default:
                return new PackageStorageCommands(appInfo, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        byte b = this.variant;
        zd4 unit = zd4.a;
        switch (b) {
            case 0:
                return ((PackageStorageCommands) create((cd0) scope, (mb0) completion)).invokeSuspend(unit);
            case 1:
                return ((PackageStorageCommands) create((cd0) scope, (mb0) completion)).invokeSuspend(unit);
            default:
                return ((PackageStorageCommands) create((cd0) scope, (mb0) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.variant;
        boolean succeeded = true;
        AppInfo appInfo = this.appInfo;
        switch (b) {
            case 0:
                gi0.Y(result);
                Iterable<String> clearOutput = (Iterable) ShellRunner.run("pm clear --user " + appInfo.userId + " " + appInfo.packageName).output;
                if (!(clearOutput instanceof Collection) || !((Collection) clearOutput).isEmpty()) {
                    Iterator<String> iterator = clearOutput.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            succeeded = false;
                            break;
                        } else if (kt3.R(iterator.next(), "Success", false)) {
                            break;
                        }
                    }
                } else {
                    succeeded = false;
                }
                return Boolean.valueOf(succeeded);
            case 1:
                gi0.Y(result);
                String mediaAndroidDir = PreferenceStore.surround(appInfo.userId, "/data/media/", "/Android");
                String externalDataDir = PrimitiveHasher.concat(mediaAndroidDir, "/data/", appInfo.packageName);
                String dataDir = appInfo.dataDir;
                String protectedDataDir = appInfo.deviceProtectedDataDir;
                Collection cacheDirs = en1.F(new String[]{dataDir.concat("/cache"), dataDir.concat("/code_cache"), protectedDataDir.concat("/cache"), protectedDataDir.concat("/code_cache")});
                ArrayList apkPaths = x20.v0(en1.E(appInfo.sourceDir), appInfo.splitSourceDirs);
                ArrayList apkDirs = new ArrayList(y20.d0(apkPaths, 10));
                Iterator pathIterator = apkPaths.iterator();
                while (pathIterator.hasNext()) {
                    String path = (String) pathIterator.next();
                    String parent = new File(path).getParent();
                    if (parent != null) {
                        path = parent;
                    }
                    apkDirs.add(path);
                }
                Iterable<String> sizeOutput = (List) ShellRunner.run(new String[]{"echo apk=$(" + sizeCommand((String[]) x20.E0(x20.G0(apkDirs)).toArray(new String[0])) + ")", "echo data=$(" + sizeCommand(dataDir, protectedDataDir) + ")", "echo cache=$(" + sizeCommand((String[]) cacheDirs.toArray(new String[0])) + ")", "" + sizeCommand(externalDataDir, mediaAndroidDir + "" + appInfo.packageName) + ")", "echo extcache=$(" + sizeCommand(externalDataDir.concat("/cache")) + ")"}).output;
                int capacity = p22.P(y20.d0(sizeOutput, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap sizes = new LinkedHashMap(capacity);
                for (String line : sizeOutput) {
                    String key = kt3.p0(line, '=');
                    Long parsed = st3.Q(kt3.s0(kt3.m0(line, '=', line)).toString());
                    sizes.put(key, Long.valueOf((parsed != null ? parsed.longValue() : 0L) * 1024));
                }
                Long extCacheValue = (Long) sizes.get("extcache");
                long extCache = extCacheValue != null ? extCacheValue : 0;
                Long apkValue = (Long) sizes.get("apk");
                long apkSize = apkValue != null ? apkValue.longValue() : 0;
                Long dataValue = (Long) sizes.get("data");
                long dataSize = dataValue != null ? dataValue.longValue() : 0;
                Long cacheValue = (Long) sizes.get("cache");
                long appDataSize = dataSize - (cacheValue != null ? cacheValue.longValue() : 0);
                if (appDataSize < 0) {
                    appDataSize = 0;
                }
                Long totalCacheValue = (Long) sizes.get("cache");
                Long externalValue = (Long) sizes.get("");
                return new CacheInfo(apkSize, appDataSize, (totalCacheValue != null ? totalCacheValue.longValue() : 0) + extCache, (externalValue != null ? externalValue.longValue() : 0) - extCache >= 0 ? (externalValue != null ? externalValue.longValue() : 0) - extCache : 0);
            default:
                gi0.Y(result);
                Iterable<String> uninstallOutput = (Iterable) ShellRunner.run("cmd package uninstall-system-updates ".concat(appInfo.packageName)).output;
                if (!(uninstallOutput instanceof Collection) || !((Collection) uninstallOutput).isEmpty()) {
                    Iterator<String> uninstallIterator = uninstallOutput.iterator();
                    while (true) {
                        if (!uninstallIterator.hasNext()) {
                            succeeded = false;
                            break;
                        } else if (kt3.R(uninstallIterator.next(), "Success", false)) {
                            break;
                        }
                    }
                } else {
                    succeeded = false;
                }
                return Boolean.valueOf(succeeded);
        }
    }
}
