/*
 * Writes a StreamProcessorSettings value as a JSON object and hands each nested settings member to
 * its own serializer function. On every call the field descriptors are built locally and
 * registered on an object descriptor. serializeStruct then uses them as the keys for the members
 * it writes.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StreamProcessorSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeStreamProcessorSettingsDocument(serializer: Serializer, input: StreamProcessorSettings) {
    val CONNECTEDHOME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConnectedHome"))
    val FACESEARCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FaceSearch"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTEDHOME_DESCRIPTOR)
        field(FACESEARCH_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is skipped, so a key appears only for the settings that are present, and
        // neither appears when both are absent.
        input.faceSearch?.let { field(FACESEARCH_DESCRIPTOR, it, ::serializeFaceSearchSettingsDocument) }
        input.connectedHome?.let { field(CONNECTEDHOME_DESCRIPTOR, it, ::serializeConnectedHomeSettingsDocument) }
    }
}
