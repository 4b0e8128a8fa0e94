/*
 * Carries repository modules and their releases between screens and in the repository index. The
 * two data classes write their fields to a Parcel in declaration order, and their CREATORs read
 * them back in that same order; releases travel as a typed list rebuilt with ReleaseInfo.CREATOR.
 * The three serializers encode the same fields by element index. ModuleInfoSerializer nests
 * ReleaseInfoSerializer through a list serializer, and ModuleRepoDetailSerializer nests
 * ModuleInfoSerializer.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** A module the repository's index offers: its id, name, author, summary and releases (ModuleRepository reads them). */
data class ModuleInfo(
    @JvmField val id: String, @JvmField val name: String, @JvmField val author: String, @JvmField val summary: String,
    @JvmField val releases: List<ReleaseInfo>,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; swapping two writeString
     * calls would silently swap those fields on the receiving side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(author)
        dest.writeString(summary)
        dest.writeTypedList(releases)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModuleInfo> {
            // Each readString()!! throws if the parcel holds null at that position, so every
            // string field must have been written non-null.
            override fun createFromParcel(source: Parcel) = ModuleInfo(
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.createTypedArrayList(ReleaseInfo.CREATOR)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<ModuleInfo>(size)
        }
    }
}

/** One release of a repository module: its tag, name and the address of its zip. */
data class ReleaseInfo(@JvmField val tag: String, @JvmField val name: String, @JvmField val zipUrl: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written as tag, name, zipUrl, the order in which createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        dest.writeString(name)
        dest.writeString(zipUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReleaseInfo> {
            override fun createFromParcel(source: Parcel) =
                ReleaseInfo(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ReleaseInfo>(size)
        }
    }
}

/** The index entries' form: `{"tag","name","zipUrl"}`. */
object ReleaseInfoSerializer : KSerializer<ReleaseInfo> {
    override val descriptor = buildClassSerialDescriptor("ReleaseInfo") {
        element<String>("tag")
        element<String>("name")
        element<String>("zipUrl")
    }

    override fun serialize(encoder: Encoder, value: ReleaseInfo) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.tag)
        encodeStringElement(descriptor, 1, value.name)
        encodeStringElement(descriptor, 2, value.zipUrl)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Fields missing from the input stay as the empty string rather than failing, so
        // {"tag":"v1"} decodes to ReleaseInfo("v1", "", "").
        val values = arrayOf("", "", "")
        while (true) {
            // decodeElementIndex hands back each present element's index in whatever order the
            // input has them, until DECODE_DONE.
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = decodeStringElement(descriptor, index)
        }
        ReleaseInfo(values[0], values[1], values[2])
    }
}

/** The index entries' form: `{"id","name","author","summary","releases":[…]}`. */
object ModuleInfoSerializer : KSerializer<ModuleInfo> {
    /**
     * One list serializer is shared by descriptor, serialize and deserialize, so the element's
     * descriptor matches what is actually written and read.
     */
    private val releases = ListSerializer(ReleaseInfoSerializer)

    override val descriptor = buildClassSerialDescriptor("ModuleInfo") {
        element<String>("id")
        element<String>("name")
        element<String>("author")
        element<String>("summary")
        element("releases", releases.descriptor)
    }

    override fun serialize(encoder: Encoder, value: ModuleInfo) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeStringElement(descriptor, 1, value.name)
        encodeStringElement(descriptor, 2, value.author)
        encodeStringElement(descriptor, 3, value.summary)
        encodeSerializableElement(descriptor, 4, releases, value.releases)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Slots 0 to 3 are the string fields in descriptor order; absent ones stay empty, and an
        // absent releases element leaves an empty list.
        val texts = arrayOf("", "", "", "")
        var list = emptyList<ReleaseInfo>()
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Index 4 is the only non-string element, so it is routed to the list serializer
                // before the string branch.
                4 -> list = decodeSerializableElement(descriptor, 4, releases)
                else -> texts[index] = decodeStringElement(descriptor, index)
            }
        }
        ModuleInfo(texts[0], texts[1], texts[2], texts[3], list)
    }
}

/** ModuleRepoDetail's form, `{"module":{…}}`; a missing module fails as the compiled class does (seen bit 0). */
object ModuleRepoDetailSerializer : KSerializer<ModuleRepoDetail> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ModuleRepoDetail") {
        element("module", ModuleInfoSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: ModuleRepoDetail) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ModuleInfoSerializer, value.module)
    }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // seen stays 0 when the input has no module element, so the ModuleRepoDetail constructor
        // then gets 0 and null.
        var seen = 0
        var module: ModuleInfo? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // The descriptor has only element 0, so whatever index comes back here is decoded as
            // the module.
            module = decodeSerializableElement(descriptor, 0, ModuleInfoSerializer)
            seen = seen or 1
        }
        ModuleRepoDetail(seen, module)
    }
}
