/*
 * Writes a StreamProcessorDataSharingPreference as a JSON object holding its OptIn flag as a
 * boolean.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorDataSharingPreference
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStreamProcessorDataSharingPreferenceDocument(
    serializer: Serializer,
    input: StreamProcessorDataSharingPreference,
) {
    val OPTIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("OptIn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // optIn is written with no null check, unlike the optional members in the other
        // serializers here, so every serialized preference carries the OptIn member.
        field(OPTIN_DESCRIPTOR, input.optIn)
    }
}
