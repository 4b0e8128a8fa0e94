package unnamed;

/** The state, error and result that DrawTask kinds 20 to 22 read; nothing in the app builds one yet. */
public final class ResultHolder {
    public Object state;
    public Object error;
    public Object result;
}
