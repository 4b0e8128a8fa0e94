package unnamed;

import androidx.work.impl.WorkDatabase_Impl;
import kotlin.jvm.functions.Function0;

/**
 * Each instance builds one store for the given database. Kinds 0 to 5 select a specific store, and
 * any other byte, including a negative one, yields PreferenceStore.
 */
public final class DaoFactory implements Function0 {
    public final byte kind;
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
        switch (b) {
            case 0:
                dao = new WorkSpecStore(workDatabase_Impl);
                break;
            case 1:
                dao = new DependencyStore(workDatabase_Impl);
                break;
            case 2:
                dao = new WorkTagStore(workDatabase_Impl);
                break;
            case 3:
                dao = new SystemIdStore(workDatabase_Impl);
                break;
            case 4:
                dao = new WorkNameStore(workDatabase_Impl);
                break;
            case 5:
                dao = new WorkProgressStore(workDatabase_Impl);
                break;
            default:
                dao = new PreferenceStore(workDatabase_Impl);
                break;
        }
        return dao;
    }
}
