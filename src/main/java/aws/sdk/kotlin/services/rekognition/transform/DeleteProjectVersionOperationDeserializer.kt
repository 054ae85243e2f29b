package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DeleteProjectVersionOperationDeserializer : HttpDeserialize<DeleteProjectVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteProjectVersionResponse {
        // throwDeleteProjectVersionError returns Nothing, so building the response below happens
        // only for success statuses.
        if (!response.status.isSuccess()) throwDeleteProjectVersionError(context, response)
        val builder = DeleteProjectVersionResponse.Builder()
        val payload = response.body.readAll()
        // A missing body leaves the builder untouched, so the response is built with status unset.
        if (payload != null) {
            deserializeDeleteProjectVersionOperationBody(builder, payload)
        }
        return builder.build()
    }
}
