// Stand-in: kotlinx-serialization-json's decoder over a JsonElement tree (AbstractJsonTreeDecoder, private there),
// on the library's public tagged decoder: a tag names a child element, primitives are read from its JsonPrimitive.
@file:OptIn(InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.NamedValueDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.modules.SerializersModule

abstract class TreeDecoderBase(@JvmField val json: Json, @JvmField val polymorphicDiscriminator: String?) : NamedValueDecoder() {
    abstract fun currentElement(tag: String): JsonElement

    abstract fun getValue(): JsonElement

    override val serializersModule: SerializersModule get() = json.serializersModule

    // The tree's only structure decoder is ChildIterator, over a JSON array.
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        ChildIterator(json, (currentTagOrNull?.let { currentElement(it) } ?: getValue()) as JsonArray)

    override fun decodeTaggedString(tag: String): String = (currentElement(tag) as JsonPrimitive).content

    override fun decodeTaggedInt(tag: String): Int = (currentElement(tag) as JsonPrimitive).int
}
