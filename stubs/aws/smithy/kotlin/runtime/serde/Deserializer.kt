// Stand-in for the runtime's deserializer contracts, with the calls that the body and error readers make.
package aws.smithy.kotlin.runtime.serde

interface Deserializer {
    fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T

    interface FieldIterator {
        /** The index of the next key's descriptor, one that matches none for an unknown key, null at the end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
        fun deserializeString(): String
        fun deserializeInt(): Int
        fun deserializeLong(): Long
    }
}

// Lets the files that import deserializeStruct by name resolve it; the member is what runs.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor, block)
