/*
 * Reads a JSON object into a FaceDetection. The Face key is parsed with
 * deserializeFaceDetailDocument and the Timestamp key as a long, unregistered keys are skipped,
 * and the builder is built when the object closes.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.FaceDetection
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFaceDetectionDocument(deserializer: Deserializer): FaceDetection {
    val builder = FaceDetection.Builder()
    val FACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Face"))
    // Timestamp is read as a plain Long number, not as a date type.
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FACE_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // deserializeFaceDetailDocument consumes the nested face object in full before the
                // next key is read here.
                FACE_DESCRIPTOR.index -> builder.face = deserializeFaceDetailDocument(deserializer)
                
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeLong()
                
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
