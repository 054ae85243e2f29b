/*
 * Reads a Sunglasses result from a JSON object by mapping the Confidence number to a float and
 * Value to a boolean on Sunglasses.Builder, then builds it once the object ends.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Sunglasses
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSunglassesDocument(deserializer: Deserializer): Sunglasses {
    val builder = Sunglasses.Builder()
    val CONFIDENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Confidence"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIDENCE_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Fields may arrive in any order, and if a key repeats, the later value overwrites
                // the earlier one on the builder.
                CONFIDENCE_DESCRIPTOR.index -> {
                    builder.confidence = deserializeFloat()
                }
                VALUE_DESCRIPTOR.index -> {
                    builder.value = deserializeBoolean()
                }
                // A key that never appears leaves its builder property unset, and keys that are
                // not recognized are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
