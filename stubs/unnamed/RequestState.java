// Stand-in: the loading state of a request's owner (see RequestEntry): its two flags and the observer told once they
// changed.
package unnamed;

public final class RequestState {
    public boolean invalidated;
    public boolean loading;
    public Runnable observer;

    public void notifyChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
