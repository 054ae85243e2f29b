/*
 * Writes a StreamProcessorSettingsForUpdate value as a JSON object with one optional
 * ConnectedHomeForUpdate member, passing its contents to
 * serializeConnectedHomeSettingsForUpdateDocument.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorSettingsForUpdate
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStreamProcessorSettingsForUpdateDocument(serializer: Serializer, input: StreamProcessorSettingsForUpdate) {
    val CONNECTEDHOMEFORUPDATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectedHomeForUpdate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTEDHOMEFORUPDATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When connectedHomeForUpdate is null, nothing is written inside the struct, so the output
        // is an empty object and no error is raised.
        input.connectedHomeForUpdate?.let { field(CONNECTEDHOMEFORUPDATE_DESCRIPTOR, it, ::serializeConnectedHomeSettingsForUpdateDocument) }
    }
}
