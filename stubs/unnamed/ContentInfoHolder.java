// Stand-in: androidx.core's InputContentInfoCompat (kind 23) over its platform implementation (kind 22, which holds
// the android.view.inputmethod.InputContentInfo), one merged wrapper class in the first commit; the library keeps
// the wrapped objects in private fields.
package unnamed;

public final class ContentInfoHolder {
    public final Object wrapped;
    public final byte kind;

    public ContentInfoHolder(Object wrapped, byte kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
