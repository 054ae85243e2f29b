// Stand-in for the runtime's JSON deserializer, reading through jackson's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val parser = JsonFactory().createParser(payload)

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T {
        check(parser.nextToken() == JsonToken.START_OBJECT) { "expected a JSON object" }
        return FieldIterator(descriptor).block()
    }

    private inner class FieldIterator(private val descriptor: SdkObjectDescriptor) : Deserializer.FieldIterator {
        override fun findNextFieldIndex(): Int? {
            if (parser.nextToken() != JsonToken.FIELD_NAME) return null
            val name = parser.currentName()
            parser.nextToken()
            // A name the descriptor does not know gives fields.size here, one past the last index,
            // whereas the runtime's iterator returns its UNKNOWN_FIELD marker.
            return descriptor.fields.find { it.serialName.name == name }?.index ?: descriptor.fields.size
        }

        override fun skipValue() {
            parser.skipChildren()
        }

        override fun deserializeString(): String = parser.text

        override fun deserializeInt(): Int = parser.intValue

        override fun deserializeLong(): Long = parser.longValue
    }
}
