/*
 * Writes an OutputConfig into a caller-owned serializer as a JSON object with S3Bucket and
 * S3KeyPrefix, each written only when non-null; e.g. s3Bucket output alone becomes
 * {"S3Bucket":"output"}.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.OutputConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeOutputConfigDocument(serializer: Serializer, input: OutputConfig) {
    val S3BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3Bucket"))
    val S3KEYPREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S3KeyPrefix"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3BUCKET_DESCRIPTOR)
        field(S3KEYPREFIX_DESCRIPTOR)
    }

    // Both members are plain strings, so field writes them directly with no nested serializer.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.s3Bucket?.let { field(S3BUCKET_DESCRIPTOR, it) }
        input.s3KeyPrefix?.let { field(S3KEYPREFIX_DESCRIPTOR, it) }
    }
}
