/*
 * Writes a StreamProcessingStopSelector as a JSON object whose only possible member is
 * MaxDurationInSeconds, encoded as a long.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessingStopSelector
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStreamProcessingStopSelectorDocument(serializer: Serializer, input: StreamProcessingStopSelector) {
    val MAXDURATIONINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("MaxDurationInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXDURATIONINSECONDS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null maxDurationInSeconds leaves the member out entirely, so an empty selector
        // produces an object with no members rather than an explicit null.
        input.maxDurationInSeconds?.let { field(MAXDURATIONINSECONDS_DESCRIPTOR, it) }
    }
}
