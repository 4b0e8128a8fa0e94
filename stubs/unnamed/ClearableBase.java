// Stand-in: the unidentified library base of ClearableHolder and ContinuationHandler: a slot its owner empties
// (clear, reset) or fails; each holder overrides the ones that touch what it holds.
package unnamed;

public abstract class ClearableBase {
    public void clear() {
    }

    public void reset() {
    }

    public void fail(Throwable error) {
    }
}
