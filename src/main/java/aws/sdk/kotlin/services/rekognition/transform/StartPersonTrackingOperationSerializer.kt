/*
 * Builds the HTTP request for starting person tracking: a POST to "/" whose body is the request
 * encoded as JSON. serialize creates the request builder, then calls
 * serializeStartPersonTrackingOperationBody for the payload and sets the content type. The body
 * function writes each non-null input property under its JSON name, handing the nested
 * notification channel and video structures to their own document serializers.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class StartPersonTrackingOperationSerializer : HttpSerialize<StartPersonTrackingRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartPersonTrackingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The payload is fully encoded into a byte array before it is wrapped as the request body.
        val payload = serializeStartPersonTrackingOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and only adds the JSON 1.1 type
            // when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeStartPersonTrackingOperationBody(context: ExecutionContext, input: StartPersonTrackingRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs an input property with its JSON key; for example, jobTag is written
    // under "JobTag".
    val CLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val JOBTAG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobTag"))
    val NOTIFICATIONCHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("NotificationChannel"))
    val VIDEO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Video"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTREQUESTTOKEN_DESCRIPTOR)
        field(JOBTAG_DESCRIPTOR)
        field(NOTIFICATIONCHANNEL_DESCRIPTOR)
        field(VIDEO_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as JSON null, so a request with only
        // video set encodes to an object holding just a "Video" key.
        input.clientRequestToken?.let { field(CLIENTREQUESTTOKEN_DESCRIPTOR, it) }
        input.jobTag?.let { field(JOBTAG_DESCRIPTOR, it) }
        // Struct-kind fields take a serializer function reference, which writes the nested object
        // inside this field.
        input.notificationChannel?.let { field(NOTIFICATIONCHANNEL_DESCRIPTOR, it, ::serializeNotificationChannelDocument) }
        input.video?.let { field(VIDEO_DESCRIPTOR, it, ::serializeVideoDocument) }
    }
    return serializer.toByteArray()
}
