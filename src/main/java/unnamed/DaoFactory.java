/*
 * Builds a new WorkManager data access object on each call, choosing its class by the kind byte
 * and binding it to one WorkDatabase_Impl.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;
import kotlin.jvm.functions.Function0;

/**
 * Each instance builds one store for the given database. Kinds 0 to 5 select a specific store, and
 * any other byte, including a negative one, yields PreferenceDao_Impl.
 */
public final class DaoFactory implements Function0 {
    /**
     * Set once at construction, so every invoke on one instance returns an object of the same
     * class.
     */
    public final byte kind;
    /**
     * Passed unchanged to whichever DAO constructor the kind selects. The factory neither opens
     * nor closes it.
     */
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl workDatabase_Impl, byte kind) {
        this.kind = kind;
        this.database = workDatabase_Impl;
    }

    // Creates the data access object selected by kind.
    @Override
    public final Object invoke() {
        Object dao;
        byte b = this.kind;
        WorkDatabase_Impl workDatabase_Impl = this.database;
        // Matching on the signed byte means values outside 0 to 5 all fall to the default branch.
        switch (b) {
            case 0:
                dao = new WorkSpecDao_Impl(workDatabase_Impl);
                break;
            case 1:
                dao = new DependencyDao_Impl(workDatabase_Impl);
                break;
            case 2:
                dao = new WorkTagDao_Impl(workDatabase_Impl);
                break;
            case 3:
                dao = new SystemIdInfoDao_Impl(workDatabase_Impl);
                break;
            case 4:
                dao = new WorkNameDao_Impl(workDatabase_Impl);
                break;
            case 5:
                dao = new WorkProgressDao_Impl(workDatabase_Impl);
                break;
            default:
                dao = new PreferenceDao_Impl(workDatabase_Impl);
                break;
        }
        // A separate object is created on each call. Nothing in this class keeps or reuses the
        // result.
        return dao;
    }
}
