/*
 * Parses a JSON object into a StreamProcessor by reading its Name and Status members into a
 * builder and building the result after the object closes. Members outside the descriptor are
 * skipped. A member that is absent is never assigned on the builder.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessor
import aws.sdk.kotlin.services.rekognition.model.StreamProcessorStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStreamProcessorDocument(deserializer: Deserializer): StreamProcessor {
    val builder = StreamProcessor.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Status arrives as a plain string and is converted to StreamProcessorStatus
                // through fromValue before it is stored.
                STATUS_DESCRIPTOR.index -> builder.status = StreamProcessorStatus.fromValue(deserializeString())
                // Members are matched by index rather than by position, so Name and Status may
                // appear in either order before the end of the object stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
