package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class StartPersonTrackingOperationSerializer : HttpSerialize<StartPersonTrackingRequest> {
    override suspend fun serialize(context: ExecutionContext, input: StartPersonTrackingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeStartPersonTrackingOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only when there is a body, and setMissing keeps any value the caller
        // already set.
        if (builder.body !is HttpBody.Empty) {
            // This media type matches the awsJson1_1 protocol that the error parser expects.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
