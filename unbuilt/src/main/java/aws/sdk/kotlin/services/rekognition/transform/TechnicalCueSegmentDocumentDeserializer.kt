/*
 * Reads a TechnicalCueSegment from a JSON object by taking its fields in whatever order they
 * arrive and filling a builder. Keys missing from the input are never set on the builder, and the
 * loop ends once no field remains.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.TechnicalCueSegment
import aws.sdk.kotlin.services.rekognition.model.TechnicalCueType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTechnicalCueSegmentDocument(deserializer: Deserializer): TechnicalCueSegment {
    val builder = TechnicalCueSegment.Builder()

    val CONFIDENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Confidence"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIDENCE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields that match neither descriptor fall to skipValue, so unknown keys are consumed
            // and reading carries on.
            when (findNextFieldIndex()) {
                CONFIDENCE_DESCRIPTOR.index -> builder.confidence = deserializeFloat()

                TYPE_DESCRIPTOR.index -> {
                    val t0 = deserializeString()
                    // The raw string is mapped to a TechnicalCueType through fromValue before it
                    // is stored.
                    builder.type = TechnicalCueType.fromValue(t0)
                }

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
