package unnamed;

/**
 * An installed module as the daemon lists it (`camd module list`): the module an action or update is about.
 * update: a new version is installed and waits for the reboot; remove: marked to be removed at the reboot;
 * webroot: the module has a WebUI; updateJson: where its update source answers (empty: none).
 */
public final class UpdateRequest {
    public final String id;
    public final String name;
    public final String version;
    public final int versionCode;
    public final String author;
    public final String description;
    public final boolean enabled;
    public final boolean update;
    public final boolean remove;
    public final boolean webroot;
    public final String updateJson;

    public UpdateRequest(String id, String name, String version, int versionCode, String author, String description, boolean enabled, boolean update, boolean remove, boolean webroot, String updateJson) {
        this.id = id;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.author = author;
        this.description = description;
        this.enabled = enabled;
        this.update = update;
        this.remove = remove;
        this.webroot = webroot;
        this.updateJson = updateJson;
    }
}
