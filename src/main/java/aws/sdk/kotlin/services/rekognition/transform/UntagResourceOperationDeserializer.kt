package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UntagResourceOperationDeserializer : HttpDeserialize<UntagResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UntagResourceResponse {
        // Non-success statuses go to throwUntagResourceError. On success the body is never read,
        // because the response has no fields.
        if (!response.status.isSuccess()) {
            throwUntagResourceError(context, response)
        }

        val builder = UntagResourceResponse.Builder()
        return builder.build()
    }
}
