package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteCollectionOperationDeserializer : HttpDeserialize<DeleteCollectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteCollectionResponse {
        // Error statuses go to the error path before any body parsing.
        if (!response.status.isSuccess()) throwDeleteCollectionError(context, response)
        val builder = DeleteCollectionResponse.Builder()
        
        // When readAll returns null, no fields are parsed and the response is built from an empty
        // builder.
        response.body.readAll()?.let { deserializeDeleteCollectionOperationBody(builder, it) }
        return builder.build()
    }
}
