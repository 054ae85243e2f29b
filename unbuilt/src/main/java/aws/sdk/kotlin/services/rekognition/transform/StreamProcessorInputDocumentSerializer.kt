/*
 * Writes a StreamProcessorInput as a JSON object whose KinesisVideoStream member is a nested
 * structure produced by serializeKinesisVideoStreamDocument.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStreamProcessorInputDocument(serializer: Serializer, input: StreamProcessorInput) {
    val KINESISVIDEOSTREAM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KinesisVideoStream"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KINESISVIDEOSTREAM_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested serializer is passed as a function reference and runs only when
        // kinesisVideoStream is non-null. A null value leaves the member out of the object.
        input.kinesisVideoStream?.let { field(KINESISVIDEOSTREAM_DESCRIPTOR, it, ::serializeKinesisVideoStreamDocument) }
    }
}
