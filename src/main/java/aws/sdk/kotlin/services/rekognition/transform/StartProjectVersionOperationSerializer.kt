/*
 * Builds the HTTP request for StartProjectVersion: a POST to path "/" whose body is a JSON object
 * holding the request's MinInferenceUnits and ProjectVersionArn. The serializer class sets the
 * method and URL, then gets the body bytes from serializeStartProjectVersionOperationBody. It adds
 * the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class StartProjectVersionOperationSerializer : HttpSerialize<StartProjectVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartProjectVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeStartProjectVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type header already present on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeStartProjectVersionOperationBody(context: ExecutionContext, input: StartProjectVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val MININFERENCEUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinInferenceUnits"))
    val PROJECTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MININFERENCEUNITS_DESCRIPTOR)
        field(PROJECTVERSIONARN_DESCRIPTOR)
    }
    // Null properties are left out entirely rather than written as JSON null. For example,
    // minInferenceUnits 2 with a null ARN gives {"MinInferenceUnits":2}, and both null gives {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.minInferenceUnits?.let { field(MININFERENCEUNITS_DESCRIPTOR, it) }
        input.projectVersionArn?.let { field(PROJECTVERSIONARN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
