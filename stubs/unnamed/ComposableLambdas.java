// Adapter: rememberComposableLambda under the tree's spellings (Lambdas.remember, LambdaFactory.create, ...), handed on to KeyedComposable.
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static KeyedComposable remember(int key, Object block, Composer composer) {
        return KeyedComposable.remember(key, block, composer);
    }

    public static KeyedComposable create(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}
