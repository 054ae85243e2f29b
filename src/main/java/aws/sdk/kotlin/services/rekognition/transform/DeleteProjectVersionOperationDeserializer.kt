/*
 * Turns the HTTP response of a Rekognition DeleteProjectVersion call into a
 * DeleteProjectVersionResponse, or throws a typed exception. On a success status the whole body is
 * read and its JSON object is scanned for the Status field, which fills the response builder. On
 * any other status the error body is parsed for an error code, the code picks a matching exception
 * deserializer, and generic service error metadata is attached before the exception is thrown.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionResponse
import aws.sdk.kotlin.services.rekognition.model.ProjectVersionStatus
import aws.sdk.kotlin.services.rekognition.model.RekognitionException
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

class DeleteProjectVersionOperationDeserializer : HttpDeserialize<DeleteProjectVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteProjectVersionResponse {
        // throwDeleteProjectVersionError returns Nothing, so the code below runs only for success
        // statuses.
        if (!response.status.isSuccess()) throwDeleteProjectVersionError(context, response)
        val builder = DeleteProjectVersionResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder stays empty, so the built response has a null status.
        if (payload != null) {
            deserializeDeleteProjectVersionOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwDeleteProjectVersionError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The body stream has already been consumed by readAll, so the bytes are re-attached to let
    // each exception deserializer read the payload again.
    val wrappedResponse = response.withPayload(body)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic exception is thrown carrying
        // the raw response but no error details.
        val err = RekognitionException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Codes not listed fall back to a generic RekognitionException that carries only the parsed
    // message.
    val err = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }

    // populate generic service error data for all exceptions
    err.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw err
}
internal fun deserializeDeleteProjectVersionOperationBody(builder: DeleteProjectVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The field and object descriptors are rebuilt on every call, and the object descriptor
    // assigns the index that findNextFieldIndex reports for Status.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The raw string is mapped to a ProjectVersionStatus through fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = ProjectVersionStatus.fromValue(deserializeString())

                // A null index means the object has no more fields; any other key is skipped, so
                // extra fields from the service do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
