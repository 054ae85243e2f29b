/*
 * Writes a NotificationChannel as a JSON object with the string members RoleArn and SNSTopicArn,
 * omitting any that is null; e.g. roleArn r with a null snsTopicArn gives {"RoleArn":"r"}. The
 * caller supplies the serializer and keeps the written bytes.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.NotificationChannel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeNotificationChannelDocument(serializer: Serializer, input: NotificationChannel) {
    // The JSON member names come from these JsonSerialName values, not from the Kotlin property
    // names.
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val SNSTOPICARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SNSTopicArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLEARN_DESCRIPTOR)
        field(SNSTOPICARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        input.snsTopicArn?.let { field(SNSTOPICARN_DESCRIPTOR, it) }
    }
}
