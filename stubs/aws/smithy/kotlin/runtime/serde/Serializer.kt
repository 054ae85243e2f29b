// Stand-in for the runtime's serializer contracts, with the calls that the document serializers make.
package aws.smithy.kotlin.runtime.serde

interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

/**
 * The runtime's Serializer opens structs, lists and maps with begin calls that return child
 * serializers, and writes primitives itself; this stub takes only a struct block.
 */
interface Serializer {
    fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit)
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Long)
    fun field(descriptor: SdkFieldDescriptor, value: Float)
    fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
}

interface ListSerializer {
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

interface MapSerializer {
    fun entry(key: String, value: String)
}

fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serializeFn(serializer, this@asSdkSerializable)
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}

// Lets the files that import serializeStruct by name resolve it; the member is what runs.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) =
    serializeStruct(descriptor, block)
