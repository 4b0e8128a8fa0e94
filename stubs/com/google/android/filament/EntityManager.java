// Stand-in: Filament's EntityManager (the renderer is not served here): entities are plain increasing ints.
package com.google.android.filament;

public class EntityManager {
    private static final EntityManager INSTANCE = new EntityManager();
    private int last;

    public static EntityManager get() {
        return INSTANCE;
    }

    public synchronized int create() {
        return ++last;
    }

    public void destroy(int entity) {
    }
}
