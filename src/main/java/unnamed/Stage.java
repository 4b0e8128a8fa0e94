package unnamed;

import kotlin.jvm.functions.Function2;

/** Runs a tree block (taking the Composer and the changed flags) inside its own restart group. */
public interface Stage {
    void render(Function2<Object, Object, Object> block, Composer composer, int flags);
}
