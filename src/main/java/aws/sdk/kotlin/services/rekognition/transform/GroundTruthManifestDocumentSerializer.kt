/*
 * Writes a GroundTruthManifest into the serializer as a JSON object whose one declared member,
 * S3Object, is written as a nested object by serializeS3ObjectDocument; when s3Object is null,
 * nothing is written inside the braces.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.GroundTruthManifest
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeGroundTruthManifestDocument(serializer: Serializer, input: GroundTruthManifest) {
    // Struct kind makes S3Object a nested object, not a scalar.
    val S3OBJECT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3Object"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3OBJECT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.s3Object?.let { field(S3OBJECT_DESCRIPTOR, it, ::serializeS3ObjectDocument) }
    }
}
