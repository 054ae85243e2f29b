/*
 * Writes a DatasetSource as a JSON object through a Serializer. It serializes the nested
 * ground-truth manifest first and the dataset ARN second, and leaves out any property that is
 * null.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DatasetSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDatasetSourceDocument(serializer: Serializer, input: DatasetSource) {
    val DATASETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetArn"))
    val GROUNDTRUTHMANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("GroundTruthManifest"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DATASETARN_DESCRIPTOR)
        field(GROUNDTRUTHMANIFEST_DESCRIPTOR)
    }

    // Fields are written in a different order from their registration in OBJ_DESCRIPTOR; an input
    // with both properties null produces an empty object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        val v = input.groundTruthManifest
        if (v != null) {
            // The nested struct is handed to serializeGroundTruthManifestDocument, which writes
            // its members inside this field.
            field(GROUNDTRUTHMANIFEST_DESCRIPTOR, v, ::serializeGroundTruthManifestDocument)
        }
        
        val v1 = input.datasetArn
        if (v1 != null) {
            field(DATASETARN_DESCRIPTOR, v1)
        }
        
    }
}
