// Adapter: the Lists grab-bag's Kotlin stdlib members (listOf, asList, areEqual, ...), handed on to kotlin stdlib.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Lists {
    private Lists() {
    }

    // The files always pass an array, so these take T[] (not varargs, which Kotlin callers would wrap).
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    // listOf of boxed floats as a raw list, which the callers read as numbers.
    public static List listOf(Float[] elements) {
        return CollectionsKt.listOf((Object[]) elements);
    }

    // Same function as listOf; kept as a one-line alias because 45 call lines spell it so.
    public static <T> List<T> of(T[] elements) {
        return listOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> single(T element) {
        return CollectionsKt.listOf(element);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Kotlin's == on two strings.
    public static boolean matches(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }

    // A lateinit property read before it was set.
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
