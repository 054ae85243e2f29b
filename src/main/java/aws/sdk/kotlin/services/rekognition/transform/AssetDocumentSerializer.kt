/*
 * Writes one Asset as a JSON object into a Serializer supplied by the caller, so it can be nested
 * inside a larger request body. Its single member goes out under the name GroundTruthManifest,
 * through serializeGroundTruthManifestDocument.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Asset
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeAssetDocument(serializer: Serializer, input: Asset) {
    val GROUNDTRUTHMANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroundTruthManifest"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GROUNDTRUTHMANIFEST_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null manifest writes no key at all, so the asset becomes an empty JSON object rather
        // than one carrying a null value.
        input.groundTruthManifest?.let { field(GROUNDTRUTHMANIFEST_DESCRIPTOR, it, ::serializeGroundTruthManifestDocument) }
    }
}
