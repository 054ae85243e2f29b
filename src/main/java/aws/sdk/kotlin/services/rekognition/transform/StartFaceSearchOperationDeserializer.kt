/*
 * Turns the HTTP response of a StartFaceSearch call into either a StartFaceSearchResponse or a
 * thrown RekognitionException. On a success status, deserialize reads the whole body and
 * deserializeStartFaceSearchOperationBody copies the JobId from the JSON into the response
 * builder. On any other status, throwStartFaceSearchError reads the body and parses the error code
 * and message from the headers and body. It then passes the bytes it read, wrapped with the
 * response, to the deserializer for that error code. The resulting exception is thrown with
 * service error metadata attached.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.RekognitionException
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchResponse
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

internal class StartFaceSearchOperationDeserializer : HttpDeserialize<StartFaceSearchResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartFaceSearchResponse {
        // A non-success status never reaches the builder, because throwStartFaceSearchError
        // returns Nothing and always throws.
        if (!response.status.isSuccess()) throwStartFaceSearchError(context, response)
        val builder = StartFaceSearchResponse.Builder()
        val payload = response.body.readAll()
        // A null body yields a response whose jobId is left unset rather than an error.
        if (payload != null) {
            deserializeStartFaceSearchOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwStartFaceSearchError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The error deserializers below get wrappedResponse, which carries the bytes already read
    // here, so every path works from the same body.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, a generic exception is thrown with the parse
        // failure as its cause, and its metadata comes from the response alone.
        throw RekognitionException("Failed to parse response as 'awsJson1_1' error", ex).also { it.setAseErrorMetadata(wrappedResponse) }
    }

    // The code string must match exactly; any other code, including a missing one, falls through
    // to a plain RekognitionException that carries only the parsed message.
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
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }
    // Metadata from both the response and the parsed error details is attached to whichever
    // exception was built, including the generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeStartFaceSearchOperationBody(builder: StartFaceSearchResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("JobId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object, and skips
        // unknown keys. For example, {"JobId":"j1","Other":5} sets jobId to "j1" and ignores
        // Other.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
