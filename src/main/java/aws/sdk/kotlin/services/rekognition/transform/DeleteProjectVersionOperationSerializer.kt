package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DeleteProjectVersionOperationSerializer : HttpSerialize<DeleteProjectVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteProjectVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // Every call is a POST to the root path; the operation input travels only in the JSON
        // body.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val serializedPayload = serializeDeleteProjectVersionOperationBody(context, input)
        builder.body = ByteArrayContent(serializedPayload)

        // setMissing leaves any Content-Type that is already present untouched. The header is
        // added only when a body exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
