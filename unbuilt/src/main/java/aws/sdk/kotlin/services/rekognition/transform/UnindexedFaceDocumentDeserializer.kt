/*
 * Builds an UnindexedFace from a JSON object. FaceDetail is parsed as a nested structure by
 * deserializeFaceDetailDocument, and Reasons is parsed as an array of strings mapped to Reason
 * values. Fields are matched by index in a loop that stops when no keys remain, and unrecognised
 * keys are skipped.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Reason
import aws.sdk.kotlin.services.rekognition.model.UnindexedFace
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUnindexedFaceDocument(deserializer: Deserializer): UnindexedFace {
    val builder = UnindexedFace.Builder()
    val FACEDETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FaceDetail"))
    val REASONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Reasons"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FACEDETAIL_DESCRIPTOR)
        field(REASONS_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        var field: Int?

        loop@ while (true) {
            field = findNextFieldIndex()
            when (field) {
                FACEDETAIL_DESCRIPTOR.index -> builder.faceDetail = deserializeFaceDetailDocument(deserializer)
                // A present Reasons key always replaces the builder's list with a new one, even
                // when the array is empty.
                REASONS_DESCRIPTOR.index -> builder.reasons = deserializer.deserializeList(REASONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Reason>()
                    while (hasNextElement()) {
                        when {
                            // JSON null entries are consumed and dropped, so an array of three
                            // items with one null yields two Reason values.
                            nextHasValue() -> {
                                val el0 = Reason.fromValue(deserializeString())
                                col0.add(el0)
                            }
                            else -> deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
