/*
 * A coroutine context element that can also act as its own key, with the kind byte choosing which.
 * Only getKey looks at kind; get, plus and minusKey delegate to the standard element behaviour,
 * and fold applies it directly.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ContextKeyElement implements CoroutineContext.Element, CoroutineContext.Key {

    public static final CoroutineContext.Key KEY = new CoroutineContext.Key<ContextKeyElement>() {};

    /**
     * Kind 1 makes getKey return the instance itself, so a context finds this shared element under
     * INSTANCE rather than under KEY.
     */
    public static final ContextKeyElement INSTANCE = new ContextKeyElement((byte) 1);

    public final byte kind;

    public ContextKeyElement(byte b2) {
        this.kind = b2;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
        }
    }

    @Override
    public final CoroutineContext.Key getKey() {
        switch (this.kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (this.kind) {
            case 0:
            default:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
            default:
                // A single element folds by applying the operation once, to the initial value and
                // itself.
                return operation.invoke(initial, this);
        }
    }
}
