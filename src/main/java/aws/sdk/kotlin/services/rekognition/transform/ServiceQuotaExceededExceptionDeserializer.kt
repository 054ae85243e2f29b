package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class ServiceQuotaExceededExceptionDeserializer : HttpDeserialize<ServiceQuotaExceededException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse):
        ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()

        // If readAll returns null, the error parser is skipped. The exception is then built with
        // no fields taken from the payload.
        response.body.readAll()?.let { payload ->
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        return builder.build()
    }

}
