/*
 * Composes an app detail screen's action list as five rows in a fixed order: backup, clear cache,
 * clear data, freeze or unfreeze, and uninstall. Each row gets a vector icon, localized strings
 * read through the composer, and a click handler kept in the composer's remembered slots. The icon
 * is built on first use and then kept in a static field. A handler is rebuilt only when a value it
 * captures reports a change or its slot is still empty, so later passes with the same inputs reuse
 * the same handler objects. All inputs come from the final fields set by the constructor; the
 * composer and the change flags are the only per-call inputs.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import android.content.Context;

import cam.su.kernel.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Serves as a three-argument composable body: invoke takes a scope, the composer and a
 * changed-flags integer, and returns Unit. The fields are the captured inputs each click handler
 * is built from.
 */
public final class AppCacheSection implements Function3 {
    public final CoroutineScope scope;
    public final NavigationController navigator;
    public final Context context;
    public final AppInfo appInfo;
    public final CacheInfo cacheInfo;
    /**
     * Passed into the clear-cache, clear-data and freeze handlers and compared with changed in all
     * three groups, so a new callback object rebuilds all three.
     */
    public final Function0 onClearCache;
    /**
     * Captured by the clear-data and freeze handlers and compared with changedBoolean; the freeze
     * row's icon and text are chosen from appInfo.disabled, not from this field.
     */
    public final boolean frozen;
    /**
     * Only the clear-data handler captures this.
     */
    public final ChainedContinuation uiState;
    /**
     * Captured by the clear-data and freeze handlers and compared in both of their groups.
     */
    public final String packageName;
    /**
     * Handed only to the backup handler.
     */
    public final MutableState onBackup;
    /**
     * Handed to the clear-data, freeze and uninstall handlers.
     */
    public final MutableState onDismiss;

    /**
     * Stores every argument as given with no checks, so a null appInfo only surfaces when invoke
     * reads its label, disabled or system field.
     */
    public AppCacheSection(
        CoroutineScope scope,
        NavigationController navigator,
        Context context,
        AppInfo appInfo,
        CacheInfo cacheInfo,
        Function0 onClearCache,
        boolean frozen,
        ChainedContinuation uiState,
        String packageName,
        MutableState onBackup,
        MutableState onDismiss
    ) {
        this.scope = scope;
        this.navigator = navigator;
        this.context = context;
        this.appInfo = appInfo;
        this.cacheInfo = cacheInfo;
        this.onClearCache = onClearCache;
        this.frozen = frozen;
        this.uiState = uiState;
        this.packageName = packageName;
        this.onBackup = onBackup;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composeScopeIn, Object composeContextIn, Object changedIn) {
        Composer composeContext = (Composer) composeContextIn;
        // Unboxing means a null changed argument throws NullPointerException here.
        int changed = (Integer) changedIn;

        // The composer decides from bit 0 and the bits masked by 17 whether this body must run.
        // When it declines, skipToGroupEnd keeps the rows emitted last time, and no string, icon
        // or handler work happens.
        if (!((Composer) composeContext).shouldExecute(changed & 1, (changed & 17) != 16)) {
            ((Composer) composeContext).skipToGroupEnd();
        } else {
            // Read before the backup handler is built so the handler can capture it. It is also
            // compared with changed below, so a different text rebuilds the handler.
            String backupFailedMsg = StringResources.getString(R.string.app_backup_failed, composeContext);
            // Icons are built on first use and cached in static fields.
            ImageVector saveAltIcon = FireIcons.saveAlt;
            // A null field means the icon has not been built since the class was loaded; once it
            // is set, later passes skip the whole path block.
            if (saveAltIcon == null) {
                // The path coordinates below are in the 24 by 24 units given to the builder.
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.SaveAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidColor black = Gradients.solid(-72057594037927936L);
                PathBuilder path = new PathBuilder();
                path.moveTo(19.0F, 13.0F);
                path.verticalLineToRelative(5.0F);
                path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                path.lineTo(6.0F, 19.0F);
                path.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                path.verticalLineToRelative(-5.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(6.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineToRelative(-6.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.close();
                path.moveTo(13.0F, 12.67F);
                path.lineToRelative(1.88F, -1.88F);
                path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                path.lineToRelative(-3.59F, 3.59F);
                path.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                path.lineTo(7.7F, 12.2F);
                path.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                path.lineTo(11.0F, 12.67F);
                path.lineTo(11.0F, 4.0F);
                path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                path.verticalLineToRelative(8.67F);
                path.close();
                // Both closed subpaths from the builder above go in as a single path with the
                // solid brush, and the icon is built only after that.
                ImageVectorBuilder.addPath(builder, path.getNodes(), 0, black, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                saveAltIcon = builder.build();
                FireIcons.saveAlt = saveAltIcon;
            }
            String backupTitle = StringResources.getString(R.string.app_backup, composeContext);
            String backupSummary = StringResources.getString(R.string.app_backup_summary, composeContext);
            // These changedInstance calls, the later changed calls and rememberedValue read the
            // composer's slots by call position. Every pass must therefore make the same calls in
            // the same order, and adding, removing or reordering one shifts all the slots after
            // it.
            boolean scopeChanged = ((Composer) composeContext).changedInstance(scope);
            boolean navChanged = scopeChanged | ((Composer) composeContext).changedInstance(navigator);
            navChanged |= ((Composer) composeContext).changedInstance(context);
            navChanged |= ((Composer) composeContext).changedInstance(appInfo);
            boolean backupFailedChanged = ((Composer) composeContext).changed(backupFailedMsg);
            // Returns what the previous pass stored at this position, or the EMPTY marker on the
            // first pass.
            Object onClick = ((Composer) composeContext).rememberedValue();
            Object empty = EmptyMarker.EMPTY;
            // Because | binds tighter than ||, this reads as (any input changed) or (slot empty).
            // Example: on the first pass onClick is EMPTY, so a handler is made. A later pass with
            // the same scope, navigator, context, appInfo and message keeps the stored handler.
            if (navChanged | backupFailedChanged || onClick == empty) {
                String failedMsg = backupFailedMsg;
                // Captures the failure message and the onBackup state along with the shared scope,
                // navigator, context and appInfo.
                onClick = new AppActionHandler(scope, navigator, context, failedMsg, appInfo, onBackup, (byte) 1);
                ((Composer) composeContext).updateRememberedValue(onClick);
            }
            // Emits the first row with the backup icon, title and summary and the remembered
            // handler.
            StreamCopier.actionRow(saveAltIcon, backupTitle, backupSummary, false, (Function0) onClick, (Composer) composeContext, 0, 8);

            // Fetched before the cache handler so it can be captured and compared below.
            String cacheClearedMsg = StringResources.getString(R.string.app_cache_cleared, composeContext);
            ImageVector cleaningIcon = FireIcons.cleaningServices;
            if (cleaningIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.CleaningServices", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                SolidColor black = Gradients.solid(-72057594037927936L);
                PathBuilder path = new PathBuilder();
                path.moveTo(16.0F, 11.0F);
                path.horizontalLineToRelative(-1.0F);
                path.verticalLineTo(4.0F);
                path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                path.horizontalLineToRelative(0.0F);
                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                path.verticalLineToRelative(7.0F);
                path.horizontalLineTo(8.0F);
                path.curveToRelative(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
                path.verticalLineToRelative(5.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(14.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.verticalLineToRelative(-5.0F);
                path.curveTo(21.0F, 13.24F, 18.76F, 11.0F, 16.0F, 11.0F);
                path.close();
                path.moveTo(19.0F, 21.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-3.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-3.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineTo(9.0F);
                path.verticalLineToRelative(-3.0F);
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                path.verticalLineToRelative(3.0F);
                path.horizontalLineTo(5.0F);
                path.verticalLineToRelative(-5.0F);
                path.curveToRelative(0.0F, -1.65F, 1.35F, -3.0F, 3.0F, -3.0F);
                path.horizontalLineToRelative(8.0F);
                path.curveToRelative(1.65F, 0.0F, 3.0F, 1.35F, 3.0F, 3.0F);
                path.verticalLineTo(21.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.getNodes(), 0, black, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                cleaningIcon = builder.build();
                FireIcons.cleaningServices = cleaningIcon;
            }
            String clearCacheTitle = StringResources.getString(R.string.app_clear_cache, composeContext);
            // With no cache information the summary is null instead of a size. Otherwise the size
            // is formatted on each pass, so a new size shows without rebuilding the handler.
            String cacheSizeStr = cacheInfo != null ? SizeFormatter.format(cacheInfo.size) : null;
            // This group checks appInfo before context, the reverse of the backup group. Only the
            // position of each call matters, so each group must keep its own order from pass to
            // pass.
            boolean navChanged2 = ((Composer) composeContext).changedInstance(scope);
            navChanged2 |= ((Composer) composeContext).changedInstance(navigator);
            navChanged2 |= ((Composer) composeContext).changedInstance(appInfo);
            navChanged2 |= ((Composer) composeContext).changedInstance(context);
            navChanged2 |= ((Composer) composeContext).changed(cacheClearedMsg);
            boolean clearChanged = ((Composer) composeContext).changed(onClearCache);
            Object clearClick = ((Composer) composeContext).rememberedValue();
            // Rebuilt on the first pass, or when the scope, navigator, appInfo, context, the
            // cleared message or the onClearCache callback changes.
            if (navChanged2 | clearChanged || clearClick == empty) {
                String clearedMsg = cacheClearedMsg;
                // This constructor takes the clear callback where the backup handler takes the
                // onBackup state.
                clearClick = new AppActionHandler(scope, navigator, context, clearedMsg, onClearCache, appInfo);
                ((Composer) composeContext).updateRememberedValue(clearClick);
            }
            StreamCopier.actionRow(cleaningIcon, clearCacheTitle, cacheSizeStr, false, (Function0) clearClick, (Composer) composeContext, 0, 8);

            String clearDataTitle = StringResources.getString(R.string.app_clear_data, composeContext);
            // The app label is the only format argument for the confirmation text.
            Object[] dataArgs = new Object[]{appInfo.label};
            // Read once here and used further down to pick the freeze row. True gives the
            // LocalFireDepartment icon with the unfreeze texts; false gives the AcUnit icon with
            // the freeze texts.
            boolean shouldWarn = appInfo.disabled;
            // The label is formatted into this message, and the message goes through changed
            // below. So a new label gives a new message and a new clear-data handler, even when
            // appInfo is the same instance.
            String clearDataMsg = StringResources.getFormattedString(R.string.app_clear_data_confirm, dataArgs, composeContext);
            String doneStr = StringResources.getString(R.string.app_done, composeContext);
            // Supplied ready-made by FireIcons instead of being built inline like the other icons.
            ImageVector deleteIcon = FireIcons.getClearDataIcon();
            String clearDataSummary = StringResources.getString(R.string.app_clear_data_summary, composeContext);
            // Eleven inputs are compared for this handler: every value ClearDataAction captures
            // except onDismiss.
            boolean frozenChanged = ((Composer) composeContext).changedBoolean(frozen);
            boolean scopeChanged2 = ((Composer) composeContext).changedInstance(scope);
            boolean uiChanged = ((Composer) composeContext).changedInstance(uiState);
            boolean titleChanged = ((Composer) composeContext).changed(clearDataTitle);
            boolean msgChanged = ((Composer) composeContext).changed(clearDataMsg);
            boolean navChanged3 = ((Composer) composeContext).changedInstance(navigator);
            boolean appChanged = ((Composer) composeContext).changedInstance(appInfo);
            boolean contextChanged = ((Composer) composeContext).changedInstance(context);
            boolean doneChanged = ((Composer) composeContext).changed(doneStr);
            boolean pkgChanged = ((Composer) composeContext).changed(packageName);
            boolean clearCacheChanged = ((Composer) composeContext).changed(onClearCache);
            Object dataClick = ((Composer) composeContext).rememberedValue();
            if (frozenChanged | scopeChanged2 | uiChanged | titleChanged | msgChanged | navChanged3 | appChanged | contextChanged | doneChanged | pkgChanged | clearCacheChanged || dataClick == empty) {
                dataClick = new ClearDataAction(frozen, scope, onDismiss, uiState, clearDataTitle, clearDataMsg, navigator, context, doneStr, packageName, onClearCache, appInfo);
                ((Composer) composeContext).updateRememberedValue(dataClick);
            }
            // The clear-data and uninstall rows pass true for this boolean; the other three rows
            // pass false.
            StreamCopier.actionRow(deleteIcon, clearDataTitle, clearDataSummary, true, (Function0) dataClick, (Composer) composeContext, 3072, 0);

            ImageVector freezeIcon;
            // Each branch builds and caches its own icon in a separate field, so over time both
            // may be built.
            if (shouldWarn) {
                freezeIcon = FireIcons.localFireDepartment;
                if (freezeIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.LocalFireDepartment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    SolidColor black = Gradients.solid(-72057594037927936L);
                    // The first of two paths is given as an explicit node list; 32 is only the
                    // list's starting capacity.
                    ArrayList paths = new ArrayList(32);
                    paths.add(new PathNode.MoveTo(12.0F, 12.9F));
                    paths.add(new PathNode.RelativeLineTo(-2.03F, 2.0F));
                    paths.add(new PathNode.RelativeCurveTo(-0.46F, 0.46F, -0.82F, 1.03F, -0.93F, 1.67F));
                    paths.add(new PathNode.CurveTo(8.74F, 18.41F, 10.18F, 20.0F, 12.0F, 20.0F));
                    paths.add(new PathNode.RelativeReflectiveCurveTo(3.26F, -1.59F, 2.96F, -3.42F));
                    paths.add(new PathNode.RelativeCurveTo(-0.11F, -0.64F, -0.46F, -1.22F, -0.93F, -1.67F));
                    paths.add(new PathNode.LineTo(12.0F, 12.9F));
                    paths.add(PathNode.Close.INSTANCE);
                    // Both paths are added to the same builder, so the finished icon draws them
                    // together.
                    ImageVectorBuilder.addPath(builder, paths, 0, black, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                    SolidColor filled = Gradients.solid(-72057594037927936L);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(15.56F, 6.55F);
                    path.lineTo(15.56F, 6.55F);
                    path.curveTo(14.38F, 8.02F, 12.0F, 7.19F, 12.0F, 5.3F);
                    path.verticalLineTo(3.77F);
                    path.curveToRelative(0.0F, -0.8F, -0.89F, -1.28F, -1.55F, -0.84F);
                    path.curveTo(8.12F, 4.49F, 4.0F, 7.97F, 4.0F, 13.0F);
                    path.curveToRelative(0.0F, 2.92F, 1.56F, 5.47F, 3.89F, 6.86F);
                    path.curveToRelative(-0.71F, -1.02F, -1.06F, -2.31F, -0.81F, -3.68F);
                    path.curveToRelative(0.19F, -1.04F, 0.75F, -1.98F, 1.51F, -2.72F);
                    path.lineToRelative(2.71F, -2.67F);
                    path.curveToRelative(0.39F, -0.38F, 1.01F, -0.38F, 1.4F, 0.0F);
                    path.lineToRelative(2.73F, 2.69F);
                    path.curveToRelative(0.74F, 0.73F, 1.3F, 1.65F, 1.48F, 2.68F);
                    path.curveToRelative(0.25F, 1.36F, -0.07F, 2.64F, -0.77F, 3.66F);
                    path.curveToRelative(1.89F, -1.15F, 3.29F, -3.06F, 3.71F, -5.3F);
                    path.curveToRelative(0.61F, -3.27F, -0.81F, -6.37F, -3.22F, -8.1F);
                    path.curveTo(16.3F, 6.17F, 15.83F, 6.22F, 15.56F, 6.55F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, filled, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                    freezeIcon = builder.build();
                    FireIcons.localFireDepartment = freezeIcon;
                }
            } else {
                freezeIcon = FireIcons.acUnit;
                if (freezeIcon == null) {
                    // Follows the same lazy build-and-cache pattern as the other icons, in its own
                    // static field.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AcUnit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    SolidColor black = Gradients.solid(-72057594037927936L);
                    PathBuilder path = new PathBuilder();
                    path.moveTo(21.0F, 11.0F);
                    path.horizontalLineToRelative(-3.17F);
                    path.lineToRelative(2.54F, -2.54F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                    path.lineTo(15.0F, 11.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineTo(9.0F);
                    path.lineToRelative(3.95F, -3.95F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                    path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.lineTo(13.0F, 6.17F);
                    path.verticalLineTo(3.0F);
                    path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                    path.verticalLineToRelative(3.17F);
                    path.lineTo(8.46F, 3.63F);
                    path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.42F);
                    path.lineTo(11.0F, 9.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineTo(9.0F);
                    path.lineTo(5.05F, 7.05F);
                    path.curveToRelative(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.lineTo(6.17F, 11.0F);
                    path.horizontalLineTo(3.0F);
                    path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                    path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                    path.horizontalLineToRelative(3.17F);
                    path.lineToRelative(-2.54F, 2.54F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                    path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.42F, 0.0F);
                    path.lineTo(9.0F, 13.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.lineToRelative(-3.95F, 3.95F);
                    path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.42F);
                    path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.lineTo(11.0F, 17.83F);
                    path.verticalLineTo(21.0F);
                    path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                    path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                    path.verticalLineToRelative(-3.17F);
                    path.lineToRelative(2.54F, 2.54F);
                    path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.42F);
                    path.lineTo(13.0F, 15.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineToRelative(3.95F, 3.95F);
                    path.curveToRelative(0.39F, 0.39F, 1.03F, 0.39F, 1.42F, 0.0F);
                    path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.lineTo(17.83F, 13.0F);
                    path.horizontalLineTo(21.0F);
                    path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                    path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.getNodes(), 0, black, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336);
                    // Stored first and then read back, so freezeIcon and the cache hold the same
                    // instance.
                    FireIcons.acUnit = builder.build();
                    freezeIcon = FireIcons.acUnit;
                }
            }
            // Example: appInfo.disabled true picks app_unfreeze and app_unfreeze_summary; false
            // picks app_freeze and app_freeze_summary.
            int freezeTitleId = shouldWarn ? R.string.app_unfreeze : R.string.app_freeze;
            int freezeSummaryId = shouldWarn ? R.string.app_unfreeze_summary : R.string.app_freeze_summary;
            String freezeTitle = StringResources.getString(freezeTitleId, composeContext);
            String freezeSummary = StringResources.getString(freezeSummaryId, composeContext);
            // FreezeAction captures eight values, and all of them except onDismiss are compared
            // here.
            boolean frozenChanged2 = ((Composer) composeContext).changedBoolean(frozen);
            boolean appChanged2 = ((Composer) composeContext).changedInstance(appInfo);
            boolean scopeChanged3 = ((Composer) composeContext).changedInstance(scope);
            boolean navChanged4 = ((Composer) composeContext).changedInstance(navigator);
            boolean contextChanged2 = ((Composer) composeContext).changedInstance(context);
            boolean pkgChanged2 = ((Composer) composeContext).changed(packageName);
            boolean clearChanged2 = ((Composer) composeContext).changed(onClearCache);
            Object freezeClick = ((Composer) composeContext).rememberedValue();
            if (frozenChanged2 | appChanged2 | scopeChanged3 | navChanged4 | contextChanged2 | pkgChanged2 | clearChanged2 || freezeClick == empty) {
                freezeClick = new FreezeAction(frozen, appInfo, scope, onDismiss, navigator, context, packageName, onClearCache);
                ((Composer) composeContext).updateRememberedValue(freezeClick);
            }
            StreamCopier.actionRow(freezeIcon, freezeTitle, freezeSummary, false, (Function0) freezeClick, (Composer) composeContext, 0, 8);

            ImageVector uninstallIcon = FireIcons.getDeleteIcon();
            String uninstallTitle = StringResources.getString(R.string.app_uninstall, composeContext);
            // Only the summary depends on appInfo.system; the uninstall title and icon stay the
            // same for every app.
            int uninstallSummaryId = appInfo.system ? R.string.app_uninstall_system_summary : R.string.app_uninstall_summary;
            String uninstallSummary = StringResources.getString(uninstallSummaryId, composeContext);
            // Only the empty-slot check guards this handler, so it is created on the first pass
            // and reused after that.
            Object uninstallClick = ((Composer) composeContext).rememberedValue();
            if (uninstallClick == empty) {
                uninstallClick = new StateAction(onDismiss, (byte) 5);
                ((Composer) composeContext).updateRememberedValue(uninstallClick);
            }
            StreamCopier.actionRow(uninstallIcon, uninstallTitle, uninstallSummary, true, (Function0) uninstallClick, (Composer) composeContext, 27648, 0);
        }
        // Both the skipped path and the executed path return Unit, as the Function3 contract
        // expects.
        return Unit.INSTANCE;
    }
}
