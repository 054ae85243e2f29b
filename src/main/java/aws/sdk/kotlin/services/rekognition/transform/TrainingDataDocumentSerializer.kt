/*
 * Writes a TrainingData value as a JSON object whose only field is an Assets array, with each
 * element encoded by serializeAssetDocument.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.TrainingData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTrainingDataDocument(serializer: Serializer, input: TrainingData) {
    val ASSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Assets"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSETS_DESCRIPTOR)
            }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                // A null assets list leaves the Assets key out entirely, while an empty list still
                // writes an empty array.
                if (input.assets != null) {
            listField(ASSETS_DESCRIPTOR) {
                for (el0 in input.assets) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeAssetDocument))
                }
            }
        }
            }
}
