/*
 * Reads a TestingDataResult object whose three struct fields are each decoded by another document
 * reader. Input and Output both go through deserializeTestingDataDocument, and Validation goes
 * through deserializeValidationDataDocument. Keys absent from the input are not set on the builder
 * by this function.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.TestingDataResult
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTestingDataResultDocument(deserializer: Deserializer): TestingDataResult {
    val builder = TestingDataResult.Builder()

    val INPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Input"))
    val OUTPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Output"))
    val VALIDATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Validation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPUT_DESCRIPTOR)
        field(OUTPUT_DESCRIPTOR)
        field(VALIDATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Input and Output share the same TestingData shape, so one reader handles both.
                INPUT_DESCRIPTOR.index -> builder.input = deserializeTestingDataDocument(deserializer)

                OUTPUT_DESCRIPTOR.index -> builder.output = deserializeTestingDataDocument(deserializer)

                VALIDATION_DESCRIPTOR.index -> builder.validation = deserializeValidationDataDocument(deserializer)

                // A null index marks the end of the object, and any other unmatched key is skipped
                // so that unknown fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
