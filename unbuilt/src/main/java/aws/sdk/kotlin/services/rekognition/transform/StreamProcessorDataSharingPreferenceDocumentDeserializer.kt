/*
 * Reads a JSON object into a StreamProcessorDataSharingPreference by walking its members one at a
 * time, filling a builder, and building it once the object ends.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorDataSharingPreference
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStreamProcessorDataSharingPreferenceDocument(deserializer: Deserializer): StreamProcessorDataSharingPreference {
    val builder = StreamProcessorDataSharingPreference.Builder()
    val OPTIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("OptIn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OPTIN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields OptIn's descriptor index for that member and null at the
            // end of the object. Any other value is an unrecognized member, which skipValue
            // consumes so the loop can move on to the next one.
            when (findNextFieldIndex()) {
                OPTIN_DESCRIPTOR.index -> builder.optIn = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
