// Adapter: Kotlin's Map.getValue (throws NoSuchElementException for a missing key), key first as SceneRenderer calls it.
package unnamed

object MapUtil {
    @JvmStatic
    fun <K, V> getValueOrThrow(key: K, map: Map<K, V>): V = map.getValue(key)
}
