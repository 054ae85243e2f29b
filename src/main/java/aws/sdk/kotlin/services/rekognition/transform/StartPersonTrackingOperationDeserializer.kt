/*
 * Turns the HTTP response of a person-tracking start call into either a
 * StartPersonTrackingResponse or a thrown exception. On a non-success status, deserialize hands
 * off to throwStartPersonTrackingError, which returns Nothing and so always throws. Otherwise the
 * body bytes are read and, if present, deserializeStartPersonTrackingOperationBody fills a builder
 * before build. The error path parses the JSON error code, picks an exception by that code, and
 * attaches error metadata from a copy of the response that carries the already-read payload.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.RekognitionException
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class StartPersonTrackingOperationDeserializer : HttpDeserialize<StartPersonTrackingResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartPersonTrackingResponse {
        // Because throwStartPersonTrackingError returns Nothing, the code below runs only for
        // successful statuses.
        if (!response.status.isSuccess()) throwStartPersonTrackingError(context, response)
        val builder = StartPersonTrackingResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder untouched, so build yields a response with no job id.
        if (payload != null) {
            deserializeStartPersonTrackingOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwStartPersonTrackingError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // readAll consumed the body, so the wrapped response carries the bytes again for the specific
    // exception deserializers and for the metadata.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RekognitionException("Failed to parse response as 'awsJson1_1' error", ex).apply {
            setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // For example, code "ThrottlingException" selects ThrottlingExceptionDeserializer, while an
    // unknown or missing code falls back to a plain RekognitionException built from the parsed
    // message.
    val ex = when (errorDetails.code) {
        "InvalidS3ObjectException" -> InvalidS3ObjectExceptionDeserializer().deserialize(context, wrappedResponse) 
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse) 
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse) 
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse) 
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse) 
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse) 
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse) 
        "VideoTooLargeException" -> VideoTooLargeExceptionDeserializer().deserialize(context, wrappedResponse) 
        "IdempotentParameterMismatchException" -> IdempotentParameterMismatchExceptionDeserializer().deserialize(context, wrappedResponse) 
        else -> RekognitionException(errorDetails.message)
    }

    // Metadata is attached after the branch is chosen, so every case, including the fallback,
    // carries the same response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeStartPersonTrackingOperationBody(builder: StartPersonTrackingResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
    }


    // Fields are read until findNextFieldIndex returns null; only JobId is stored, and any other
    // field's value is skipped, so extra keys in the body do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when(findNextFieldIndex()) {
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
