/*
 * Builds a TrainingDataResult from a JSON object, reading its fields in whatever order they
 * arrive. Input and Output both go through deserializeTrainingDataDocument, and Validation goes
 * through deserializeValidationDataDocument. Each match is assigned straight into the builder.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.TrainingDataResult
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTrainingDataResultDocument(deserializer: Deserializer): TrainingDataResult {
    val builder = TrainingDataResult.Builder()
    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Output"))
    val VALIDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Validation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPUT_DESCRIPTOR)
        field(OUTPUT_DESCRIPTOR)
        field(VALIDATION_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        var field: Int?

        loop@ while (true) {
            // findNextFieldIndex returns null once the object has no more keys, which ends the
            // loop. Keys that match none of the three descriptors are passed over with skipValue,
            // so the reader stays positioned at the next key.
            field = findNextFieldIndex()
            when (field) {
                INPUT_DESCRIPTOR.index -> builder.input = deserializeTrainingDataDocument(deserializer)
                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeTrainingDataDocument(deserializer)
                VALIDATION_DESCRIPTOR.index -> builder.validation = deserializeValidationDataDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields missing from the JSON stay unset in the builder.
    return builder.build()
}
