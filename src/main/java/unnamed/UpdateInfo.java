package unnamed;

/** A module update offered by its update source: version, zip and changelog addresses. */
public final class UpdateInfo {
    public final String version;
    public final String zipUrl;
    public final String changelog;

    public UpdateInfo(String version, String zipUrl, String changelog) {
        this.version = version;
        this.zipUrl = zipUrl;
        this.changelog = changelog;
    }
}
