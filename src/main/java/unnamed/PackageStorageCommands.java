/*
 * Suspend lambda that runs one of three shell jobs for an AppInfo, chosen by variant: 0 clears the
 * package's data for its user, 1 measures its storage use, and any other value uninstalls its
 * system updates. create copies the lambda with the same variant and app for a new continuation,
 * and invoke does that and runs invokeSuspend with Unit. Variants 0 and 2 return true only when
 * some output line contains "Success"; variant 1 returns a CacheInfo of sizes multiplied by 1024.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class PackageStorageCommands extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;
    public final AppInfo appInfo;

    public PackageStorageCommands(AppInfo appInfo, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.appInfo = appInfo;
    }

    // Joins the paths into one command and keeps the first column of its last output line.
    public static final String sizeCommand(String... paths) {
        // Each path passes through StyleMapper and they are joined with spaces; errors are
        // redirected away and the pipe keeps the first tab-separated field of the last output
        // line.
        return PrimitiveHasher.concat("", ArraysKt.joinToString(paths, " ", "", "", -1, "...", new StyleMapper((byte) 24)), " 2>/dev/null | tail -n 1 | cut -f1");
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Each branch runs a fresh copy bound to the new continuation rather than this
                // instance.
                return ((PackageStorageCommands) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((PackageStorageCommands) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
            default:
                return ((PackageStorageCommands) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte b = this.variant;
        boolean succeeded = true;
        AppInfo appInfo = this.appInfo;
        switch (b) {
            case 0:
                // Rethrows if the lambda was resumed with a failure result.
                ResultKt.throwOnFailure(result);
                Iterable<String> clearOutput = (Iterable) ShellRunner.run("pm clear --user " + appInfo.userId + " " + appInfo.packageName).output;
                // Empty output, or output in which no line contains "Success" (case sensitive),
                // gives false; the first matching line ends the scan with true.
                if (!(clearOutput instanceof Collection) || !((Collection) clearOutput).isEmpty()) {
                    Iterator<String> iterator = clearOutput.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            succeeded = false;
                            break;
                        } else if (StringsKt.contains(iterator.next(), "Success", false)) {
                            break;
                        }
                    }
                } else {
                    succeeded = false;
                }
                return Boolean.valueOf(succeeded);
            case 1:
                ResultKt.throwOnFailure(result);
                // The external data and media Android paths are built from the user id; the
                // private data directories come straight from AppInfo.
                String mediaAndroidDir = PreferenceStore.surround(appInfo.userId, "/data/media/", "/Android");
                String externalDataDir = PrimitiveHasher.concat(mediaAndroidDir, "/data/", appInfo.packageName);
                String dataDir = appInfo.dataDir;
                String protectedDataDir = appInfo.deviceProtectedDataDir;
                Collection cacheDirs = CollectionsKt.listOf(new String[]{dataDir.concat("/cache"), dataDir.concat("/code_cache"), protectedDataDir.concat("/cache"), protectedDataDir.concat("/code_cache")});
                // The base APK plus any splits; each becomes its parent directory where it has
                // one, and the set taken in the query drops duplicates so a folder holding several
                // splits is measured once.
                ArrayList apkPaths = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(appInfo.sourceDir), appInfo.splitSourceDirs);
                ArrayList apkDirs = new ArrayList(CollectionsKt.collectionSizeOrDefault(apkPaths, 10));
                Iterator pathIterator = apkPaths.iterator();
                while (pathIterator.hasNext()) {
                    String path = (String) pathIterator.next();
                    String parent = new File(path).getParent();
                    if (parent != null) {
                        path = parent;
                    }
                    apkDirs.add(path);
                }
                // Runs the five size queries as one shell call; output lines are read as
                // key=value, with the apk, data, cache and extcache keys used below.
                Iterable<String> sizeOutput = (List) ShellRunner.run(new String[]{"echo apk=$(" + sizeCommand((String[]) CollectionsKt.toList(CollectionsKt.toSet(apkDirs)).toArray(new String[0])) + ")", "echo data=$(" + sizeCommand(dataDir, protectedDataDir) + ")", "echo cache=$(" + sizeCommand((String[]) cacheDirs.toArray(new String[0])) + ")", "" + sizeCommand(externalDataDir, mediaAndroidDir + "" + appInfo.packageName) + ")", "echo extcache=$(" + sizeCommand(externalDataDir.concat("/cache")) + ")"}).output;
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sizeOutput, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap sizes = new LinkedHashMap(capacity);
                for (String line : sizeOutput) {
                    // A line is split at its first '='; a line without one becomes both key and
                    // value. A value that does not parse as a long counts as 0, and each is
                    // multiplied by 1024, so "data=120" stores 122880 under data. A repeated key
                    // keeps the last line's value.
                    String key = StringsKt.substringBefore(line, '=', line);
                    Long parsed = StringsKt.toLongOrNull(StringsKt.trim(StringsKt.substringAfter(line, '=', line)).toString());
                    sizes.put(key, Long.valueOf((parsed != null ? parsed.longValue() : 0L) * 1024));
                }
                Long extCacheValue = (Long) sizes.get("extcache");
                long extCache = extCacheValue != null ? extCacheValue : 0;
                Long apkValue = (Long) sizes.get("apk");
                long apkSize = apkValue != null ? apkValue.longValue() : 0;
                Long dataValue = (Long) sizes.get("data");
                long dataSize = dataValue != null ? dataValue.longValue() : 0;
                Long cacheValue = (Long) sizes.get("cache");
                // App data excludes the cache, clamped at zero: data 500 and cache 700 give 0
                // rather than -200.
                long appDataSize = dataSize - (cacheValue != null ? cacheValue.longValue() : 0);
                if (appDataSize < 0) {
                    appDataSize = 0;
                }
                Long totalCacheValue = (Long) sizes.get("cache");
                Long externalValue = (Long) sizes.get("");
                // The cache total adds the external cache to the internal one, and the external
                // size has the external cache taken out, clamped at zero: external 2048 with
                // extcache 512 gives 1536.
                return new CacheInfo(apkSize, appDataSize, (totalCacheValue != null ? totalCacheValue.longValue() : 0) + extCache, (externalValue != null ? externalValue.longValue() : 0) - extCache >= 0 ? (externalValue != null ? externalValue.longValue() : 0) - extCache : 0);
            default:
                ResultKt.throwOnFailure(result);
                // Same success check as variant 0, applied to the output of the system-update
                // uninstall.
                Iterable<String> uninstallOutput = (Iterable) ShellRunner.run("cmd package uninstall-system-updates ".concat(appInfo.packageName)).output;
                if (!(uninstallOutput instanceof Collection) || !((Collection) uninstallOutput).isEmpty()) {
                    Iterator<String> uninstallIterator = uninstallOutput.iterator();
                    while (true) {
                        if (!uninstallIterator.hasNext()) {
                            succeeded = false;
                            break;
                        } else if (StringsKt.contains(uninstallIterator.next(), "Success", false)) {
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
