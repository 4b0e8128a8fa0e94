package unnamed;

/**
 * Immutable holder of nineteen callbacks. Every field is final and non-null once construction
 * finishes.
 */
public final class ModuleActions {
    public final w41 onRefresh;
    public final h51 onSearchStatusChange;
    public final h51 onSearchTextChange;
    public final w41 onClearSearch;
    public final l51 onRequestUpdateConfirmation;
    public final h51 onRequestUninstallConfirmation;
    public final w41 onDismissConfirmRequest;
    public final h51 onConfirmUpdate;
    public final w41 onOpenRepo;
    public final w41 onToggleSortActionFirst;
    public final w41 onToggleSortEnabledFirst;
    public final h51 onOpenWebUi;
    public final h51 onToggleModule;
    public final h51 onDisableModule;
    public final h51 onUninstallModule;
    public final h51 onUndoUninstallModule;
    public final h51 onRestoreModule;
    public final h51 onOpenFlash;
    public final h51 onExecuteModuleAction;

    public ModuleActions(w41 onRefresh, h51 onSearchStatusChange, h51 onSearchTextChange, w41 onClearSearch, l51 onRequestUpdateConfirmation, h51 onRequestUninstallConfirmation, w41 onDismissConfirmRequest, h51 onConfirmUpdate, w41 onOpenRepo, w41 onToggleSortActionFirst, w41 onToggleSortEnabledFirst, h51 onOpenWebUi, h51 onToggleModule, h51 onDisableModule, h51 onUninstallModule, h51 onUndoUninstallModule, h51 onRestoreModule, h51 onOpenFlash, h51 onExecuteModuleAction) {
        // Every callback is required. Each getClass call throws NullPointerException on a null
        // argument before any field is assigned, so a partly filled instance never escapes.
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
     * Compares all nineteen callbacks with en1.j in declaration order and stops at the first
     * mismatch. A new field has to be added here, in hashCode and in toString, or equal instances
     * may hash or print differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleActions)) {
            return false;
        }
        ModuleActions otherActions = (ModuleActions) obj;
        if (!en1.j(this.onRefresh, otherActions.onRefresh)) {
            return false;
        } else if (!en1.j(this.onSearchStatusChange, otherActions.onSearchStatusChange)) {
            return false;
        } else if (!en1.j(this.onSearchTextChange, otherActions.onSearchTextChange)) {
            return false;
        } else if (!en1.j(this.onClearSearch, otherActions.onClearSearch)) {
            return false;
        } else if (!en1.j(this.onRequestUpdateConfirmation, otherActions.onRequestUpdateConfirmation)) {
            return false;
        } else if (!en1.j(this.onRequestUninstallConfirmation, otherActions.onRequestUninstallConfirmation)) {
            return false;
        } else if (!en1.j(this.onDismissConfirmRequest, otherActions.onDismissConfirmRequest)) {
            return false;
        } else if (!en1.j(this.onConfirmUpdate, otherActions.onConfirmUpdate)) {
            return false;
        } else if (!en1.j(this.onOpenRepo, otherActions.onOpenRepo)) {
            return false;
        } else if (!en1.j(this.onToggleSortActionFirst, otherActions.onToggleSortActionFirst)) {
            return false;
        } else if (!en1.j(this.onToggleSortEnabledFirst, otherActions.onToggleSortEnabledFirst)) {
            return false;
        } else if (!en1.j(this.onOpenWebUi, otherActions.onOpenWebUi)) {
            return false;
        } else if (!en1.j(this.onToggleModule, otherActions.onToggleModule)) {
            return false;
        } else if (!en1.j(this.onDisableModule, otherActions.onDisableModule)) {
            return false;
        } else if (!en1.j(this.onUninstallModule, otherActions.onUninstallModule)) {
            return false;
        } else if (!en1.j(this.onUndoUninstallModule, otherActions.onUndoUninstallModule)) {
            return false;
        } else if (!en1.j(this.onRestoreModule, otherActions.onRestoreModule)) {
            return false;
        } else if (!en1.j(this.onOpenFlash, otherActions.onOpenFlash)) {
            return false;
        } else {
            if (!en1.j(this.onExecuteModuleAction, otherActions.onExecuteModuleAction)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Folds the callbacks into one hash with multiplier 31, in the same field order as equals.
     * Equal instances then hash alike.
     */
    @Override
    public final int hashCode() {
        int searchHash = nn2.g(nn2.h(nn2.h(this.onRefresh.hashCode() * 31, 31, this.onSearchStatusChange),
                31, this.onSearchTextChange), 31, this.onClearSearch);
        // The search hash is added to onRequestUpdateConfirmation's hash before the multiply.
        // onExecuteModuleAction's hash is added last with no multiply after it.
        int actionsHash = nn2.h(nn2.h(nn2.h(nn2.h(nn2.h(nn2.h(nn2.h(nn2.g(nn2.g(nn2.g(nn2.h(nn2.g(nn2.h(
                (this.onRequestUpdateConfirmation.hashCode() + searchHash) * 31, 31, this.onRequestUninstallConfirmation),
                31, this.onDismissConfirmRequest), 31, this.onConfirmUpdate), 31, this.onOpenRepo),
                31, this.onToggleSortActionFirst), 31, this.onToggleSortEnabledFirst), 31, this.onOpenWebUi),
                31, this.onToggleModule), 31, this.onDisableModule), 31, this.onUninstallModule),
                31, this.onUndoUninstallModule), 31, this.onRestoreModule), 31, this.onOpenFlash);
        return this.onExecuteModuleAction.hashCode() + actionsHash;
    }

    /**
     * Prints ModuleActions(name=value, ...) with the fields in declaration order and one closing
     * parenthesis.
     */
    @Override
    public final String toString() {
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
        // The labels passed to nn2.x must stay in field order, each naming the value that follows
        // it.
        nn2.x(sb, this.onToggleModule, ", onDisableModule=", this.onDisableModule, ", onUninstallModule=");
        nn2.x(sb, this.onUninstallModule, ", onUndoUninstallModule=", this.onUndoUninstallModule, ", onRestoreModule=");
        nn2.x(sb, this.onRestoreModule, ", onOpenFlash=", this.onOpenFlash, ", onExecuteModuleAction=");
        sb.append(this.onExecuteModuleAction);
        sb.append(")");
        return sb.toString();
    }
}
