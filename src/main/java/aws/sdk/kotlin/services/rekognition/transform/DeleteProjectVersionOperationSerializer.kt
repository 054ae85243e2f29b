/*
 * Builds the HTTP request for a Rekognition DeleteProjectVersion call: a POST to "/" whose body is
 * a JSON object holding the request's ProjectVersionArn. The body serializer produces the bytes
 * and the request serializer wraps them as the request body and sets the JSON 1.1 content type.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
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

class DeleteProjectVersionOperationSerializer : HttpSerialize<DeleteProjectVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteProjectVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val serializedPayload = serializeDeleteProjectVersionOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)

        // setMissing leaves any Content-Type that is already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}

internal fun serializeDeleteProjectVersionOperationBody(context: ExecutionContext, input: DeleteProjectVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val PROJECTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROJECTVERSIONARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null ARN writes no field, so the body becomes an empty JSON object rather than one
        // holding a null value.
        input.projectVersionArn?.let { field(PROJECTVERSIONARN_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
