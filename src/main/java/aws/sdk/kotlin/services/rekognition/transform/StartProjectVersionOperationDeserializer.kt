/*
 * Turns the HTTP response of the StartProjectVersion call into a StartProjectVersionResponse, or
 * into a thrown exception. The deserializer class checks the status code first. A non-success
 * status goes to throwStartProjectVersionError, which never returns. On success it reads the whole
 * body and, if there is one, passes it to deserializeStartProjectVersionOperationBody to fill the
 * builder's status. Error handling reads the error code from the headers and JSON payload, then
 * picks a matching per-code exception deserializer and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.ProjectVersionStatus
import aws.sdk.kotlin.services.rekognition.model.RekognitionException
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionResponse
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

internal class StartProjectVersionOperationDeserializer : HttpDeserialize<StartProjectVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): StartProjectVersionResponse {
        // The error path has return type Nothing, so the lines below run only for a success
        // status.
        if (!response.status.isSuccess()) throwStartProjectVersionError(context, response)
        val builder = StartProjectVersionResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder is built as is, so status stays unset.
        if (payload != null) {
            deserializeStartProjectVersionOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwStartProjectVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body has already been read into payload, so the per-code deserializers below are given
    // this wrapped response rather than the original.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error payload cannot be parsed, a generic RekognitionException wraps the cause,
        // and its metadata is set with no error details.
        val exception = RekognitionException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }
    // Codes must match exactly. An unrecognised code such as "Foo" falls to a plain
    // RekognitionException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeStartProjectVersionOperationBody(builder: StartProjectVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }
    // Keys are read one at a time until findNextFieldIndex returns null at the end of the object.
    // Keys with no descriptor are skipped, so extra response fields do not stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped through ProjectVersionStatus.fromValue before it is
                // stored.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { ProjectVersionStatus.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
