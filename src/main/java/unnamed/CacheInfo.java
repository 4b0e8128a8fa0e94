package unnamed;

// Storage sizes of an app in bytes, as measured through the root shell.
public final class CacheInfo {
    public final long apkSize;
    public final long dataSize;
    // The cache size (internal and external caches): what "clear cache" frees.
    public final long size;
    public final long externalSize;

    public CacheInfo(long apkSize, long dataSize, long size, long externalSize) {
        this.apkSize = apkSize;
        this.dataSize = dataSize;
        this.size = size;
        this.externalSize = externalSize;
    }
}
