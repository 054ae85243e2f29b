/*
 * Reads a Summary from a JSON object by scanning its fields one at a time, filling Summary.Builder
 * and building the result when the object ends.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Summary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSummaryDocument(deserializer: Deserializer): Summary {
    val builder = Summary.Builder()
    val S3OBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Object"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3OBJECT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the index of the next known key, or null once the object ends.
        // Any other value means a key that OBJ_DESCRIPTOR does not list, and skipValue passes over
        // it so that unknown fields do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                S3OBJECT_DESCRIPTOR.index -> {
                    builder.s3Object = deserializeS3ObjectDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
