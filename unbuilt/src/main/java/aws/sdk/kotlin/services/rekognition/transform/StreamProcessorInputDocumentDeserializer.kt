/*
 * Parses a JSON object into a StreamProcessorInput. Its only recognized member,
 * KinesisVideoStream, is a nested structure that is handed to
 * deserializeKinesisVideoStreamDocument.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorInput
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStreamProcessorInputDocument(deserializer: Deserializer): StreamProcessorInput {
    val builder = StreamProcessorInput.Builder()
    val KINESISVIDEOSTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KinesisVideoStream"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KINESISVIDEOSTREAM_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The outer deserializer is passed through rather than a fresh one, so the nested
                // reader continues from the current position in the same input. If the member is
                // missing, kinesisVideoStream is never assigned here.
                KINESISVIDEOSTREAM_DESCRIPTOR.index -> builder.kinesisVideoStream = deserializeKinesisVideoStreamDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
