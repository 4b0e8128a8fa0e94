/*
 * Bundles nineteen callbacks (six Function0, one Function2, twelve Function1) into an immutable
 * value with data-class style equality. The constructor rejects a null for each one and then
 * assigns the fields. equals compares the fields pairwise, hashCode folds them with multiplier 31
 * in field order, and toString prints each under its name. PullRefreshContent passes an instance
 * to composer.changed and also hands it to ModuleRefreshLambda and ModuleListContent. Because of
 * that, whether a rebuilt instance counts as the same depends on how each callback object
 * implements equals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleActions {
    public final Function0 onRefresh;
    public final Function1 onSearchStatusChange;
    public final Function1 onSearchTextChange;
    public final Function0 onClearSearch;
    /**
     * This is the only two-argument callback. It is also the field whose hash is folded in inline
     * at the start of actionsHash rather than through DataClassSupport.hashStep.
     */
    public final Function2 onRequestUpdateConfirmation;
    public final Function1 onRequestUninstallConfirmation;
    public final Function0 onDismissConfirmRequest;
    public final Function1 onConfirmUpdate;
    public final Function0 onOpenRepo;
    public final Function0 onToggleSortActionFirst;
    public final Function0 onToggleSortEnabledFirst;
    public final Function1 onOpenWebUi;
    public final Function1 onToggleModule;
    public final Function1 onDisableModule;
    public final Function1 onUninstallModule;
    public final Function1 onUndoUninstallModule;
    public final Function1 onRestoreModule;
    public final Function1 onOpenFlash;
    public final Function1 onExecuteModuleAction;

    /**
     * Each getClass call throws NullPointerException for a null argument before any field is
     * assigned, so construction stops at the first null in parameter order. hashCode relies on
     * this when it calls hashCode directly on fields.
     */
    public ModuleActions(Function0 onRefresh, Function1 onSearchStatusChange, Function1 onSearchTextChange, Function0 onClearSearch, Function2 onRequestUpdateConfirmation, Function1 onRequestUninstallConfirmation, Function0 onDismissConfirmRequest, Function1 onConfirmUpdate, Function0 onOpenRepo, Function0 onToggleSortActionFirst, Function0 onToggleSortEnabledFirst, Function1 onOpenWebUi, Function1 onToggleModule, Function1 onDisableModule, Function1 onUninstallModule, Function1 onUndoUninstallModule, Function1 onRestoreModule, Function1 onOpenFlash, Function1 onExecuteModuleAction) {
        onRefresh.getClass();
        onSearchStatusChange.getClass();
        onSearchTextChange.getClass();
        onClearSearch.getClass();
        onRequestUpdateConfirmation.getClass();
        onRequestUninstallConfirmation.getClass();
        onDismissConfirmRequest.getClass();
        onConfirmUpdate.getClass();
        onOpenRepo.getClass();
        onToggleSortActionFirst.getClass();
        onToggleSortEnabledFirst.getClass();
        onOpenWebUi.getClass();
        onToggleModule.getClass();
        onDisableModule.getClass();
        onUninstallModule.getClass();
        onUndoUninstallModule.getClass();
        onRestoreModule.getClass();
        onOpenFlash.getClass();
        onExecuteModuleAction.getClass();
        this.onRefresh = onRefresh;
        this.onSearchStatusChange = onSearchStatusChange;
        this.onSearchTextChange = onSearchTextChange;
        this.onClearSearch = onClearSearch;
        this.onRequestUpdateConfirmation = onRequestUpdateConfirmation;
        this.onRequestUninstallConfirmation = onRequestUninstallConfirmation;
        this.onDismissConfirmRequest = onDismissConfirmRequest;
        this.onConfirmUpdate = onConfirmUpdate;
        this.onOpenRepo = onOpenRepo;
        this.onToggleSortActionFirst = onToggleSortActionFirst;
        this.onToggleSortEnabledFirst = onToggleSortEnabledFirst;
        this.onOpenWebUi = onOpenWebUi;
        this.onToggleModule = onToggleModule;
        this.onDisableModule = onDisableModule;
        this.onUninstallModule = onUninstallModule;
        this.onUndoUninstallModule = onUndoUninstallModule;
        this.onRestoreModule = onRestoreModule;
        this.onOpenFlash = onOpenFlash;
        this.onExecuteModuleAction = onExecuteModuleAction;
    }

    /**
     * Compares all nineteen callbacks with Intrinsics.areEqual in declaration order and stops at the first
     * mismatch. A new field has to be added here, in hashCode and in toString, or equal instances
     * may hash or print differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reaching the field
        // comparisons.
        if (!(obj instanceof ModuleActions)) {
            return false;
        }
        ModuleActions otherActions = (ModuleActions) obj;
        // Intrinsics.areEqual delegates to the first object's equals. For callback classes that
        // keep Object.equals, this means two instances match only when each pair of fields holds
        // the very same object.
        if (!Intrinsics.areEqual(this.onRefresh, otherActions.onRefresh)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onSearchStatusChange, otherActions.onSearchStatusChange)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onSearchTextChange, otherActions.onSearchTextChange)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onClearSearch, otherActions.onClearSearch)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onRequestUpdateConfirmation, otherActions.onRequestUpdateConfirmation)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onRequestUninstallConfirmation, otherActions.onRequestUninstallConfirmation)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onDismissConfirmRequest, otherActions.onDismissConfirmRequest)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onConfirmUpdate, otherActions.onConfirmUpdate)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onOpenRepo, otherActions.onOpenRepo)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onToggleSortActionFirst, otherActions.onToggleSortActionFirst)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onToggleSortEnabledFirst, otherActions.onToggleSortEnabledFirst)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onOpenWebUi, otherActions.onOpenWebUi)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onToggleModule, otherActions.onToggleModule)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onDisableModule, otherActions.onDisableModule)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onUninstallModule, otherActions.onUninstallModule)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onUndoUninstallModule, otherActions.onUndoUninstallModule)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onRestoreModule, otherActions.onRestoreModule)) {
            return false;
        } else if (!Intrinsics.areEqual(this.onOpenFlash, otherActions.onOpenFlash)) {
            return false;
        } else {
            // The last field decides the result once all eighteen earlier pairs have matched.
            if (!Intrinsics.areEqual(this.onExecuteModuleAction, otherActions.onExecuteModuleAction)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The fold starts from onRefresh.hashCode() * 31, and each nested hashStep takes the
        // running value, the multiplier 31 and the next field in declaration order. Changing the
        // nesting order changes every hash, although equality stays the same.
        int searchHash = DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(this.onRefresh.hashCode() * 31, 31, this.onSearchStatusChange),
                31, this.onSearchTextChange), 31, this.onClearSearch);
        // The inline step adds onRequestUpdateConfirmation's hash to searchHash and multiplies by
        // 31. For example, a searchHash of 10 and a field hash of 3 give (3 + 10) * 31 = 403,
        // which then feeds the nested hashStep chain. Int arithmetic wraps silently on overflow.
        int actionsHash = DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(DataClassSupport.hashStep(
                (this.onRequestUpdateConfirmation.hashCode() + searchHash) * 31, 31, this.onRequestUninstallConfirmation),
                31, this.onDismissConfirmRequest), 31, this.onConfirmUpdate), 31, this.onOpenRepo),
                31, this.onToggleSortActionFirst), 31, this.onToggleSortEnabledFirst), 31, this.onOpenWebUi),
                31, this.onToggleModule), 31, this.onDisableModule), 31, this.onUninstallModule),
                31, this.onUndoUninstallModule), 31, this.onRestoreModule), 31, this.onOpenFlash);
        // The final field's hash is added without another multiplication by 31. For example, an
        // actionsHash of 62 and a field hash of 5 return 67.
        return this.onExecuteModuleAction.hashCode() + actionsHash;
    }

    @Override
    public final String toString() {
        // The first twelve fields are appended one by one. The next six go through three
        // appendFields calls, each appending a value, the following label and the next value. The
        // last field is appended on its own before the closing parenthesis.
        StringBuilder sb = new StringBuilder("ModuleActions(onRefresh=");
        sb.append(this.onRefresh);
        sb.append(", onSearchStatusChange=");
        sb.append(this.onSearchStatusChange);
        sb.append(", onSearchTextChange=");
        sb.append(this.onSearchTextChange);
        sb.append(", onClearSearch=");
        sb.append(this.onClearSearch);
        sb.append(", onRequestUpdateConfirmation=");
        sb.append(this.onRequestUpdateConfirmation);
        sb.append(", onRequestUninstallConfirmation=");
        sb.append(this.onRequestUninstallConfirmation);
        sb.append(", onDismissConfirmRequest=");
        sb.append(this.onDismissConfirmRequest);
        sb.append(", onConfirmUpdate=");
        sb.append(this.onConfirmUpdate);
        sb.append(", onOpenRepo=");
        sb.append(this.onOpenRepo);
        sb.append(", onToggleSortActionFirst=");
        sb.append(this.onToggleSortActionFirst);
        sb.append(", onToggleSortEnabledFirst=");
        sb.append(this.onToggleSortEnabledFirst);
        sb.append(", onOpenWebUi=");
        sb.append(this.onOpenWebUi);
        sb.append(", onToggleModule=");
        // The labels passed to DataClassSupport.appendFields must stay in field order, each naming the value that follows
        // it.
        DataClassSupport.appendFields(sb, this.onToggleModule, ", onDisableModule=", this.onDisableModule, ", onUninstallModule=");
        DataClassSupport.appendFields(sb, this.onUninstallModule, ", onUndoUninstallModule=", this.onUndoUninstallModule, ", onRestoreModule=");
        DataClassSupport.appendFields(sb, this.onRestoreModule, ", onOpenFlash=", this.onOpenFlash, ", onExecuteModuleAction=");
        // The value is appended directly because the label for it was already written by the
        // preceding appendFields call.
        sb.append(this.onExecuteModuleAction);
        sb.append(")");
        return sb.toString();
    }
}
