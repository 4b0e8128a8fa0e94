// Stand-in: the default of the composition local ComponentHolder defines: its factory (kind 16 of a merged lambda
// class, the only kind built, gives back the value it holds) and that value. Their library is not in the tree and
// nothing in the tree provides or reads the local, so a plain object stands for the value.
package unnamed;

import kotlin.jvm.functions.Function0;

final class ComponentFactory implements Function0<Object> {
    final Object value;
    final byte kind;

    ComponentFactory(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value;
    }
}

final class ComponentRegistry {
    static final Object defaults = new Object();
}
