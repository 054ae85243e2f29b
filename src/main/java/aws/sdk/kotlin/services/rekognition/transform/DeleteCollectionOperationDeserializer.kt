/*
 * Turns the HTTP response of a delete-collection call into either a DeleteCollectionResponse or a
 * thrown exception. deserialize checks the status first: a failure status goes to
 * throwDeleteCollectionError, which reads the body, parses the error code and throws a matching
 * exception type. A success status reads the body once and passes the bytes to
 * deserializeDeleteCollectionOperationBody. That function fills the builder, which deserialize
 * then builds.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionResponse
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

internal class DeleteCollectionOperationDeserializer : HttpDeserialize<DeleteCollectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteCollectionResponse {
        // throwDeleteCollectionError returns Nothing, so on a failure status control never reaches
        // the builder below.
        if (!response.status.isSuccess()) throwDeleteCollectionError(context, response)
        val builder = DeleteCollectionResponse.Builder()
        
        // readAll can yield null; with no body the builder is built with statusCode left unset.
        response.body.readAll()?.let { deserializeDeleteCollectionOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwDeleteCollectionError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here and wrapped back into the response, so every error deserializer
    // below and setAseErrorMetadata see the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse failure is kept as the cause and
        // metadata is attached with no error details.
        val err = RekognitionException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The parsed error code picks the exception type; any code not listed falls back to a plain
    // RekognitionException carrying the parsed message.
    val err = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }
    // Metadata is attached in every branch, including the fallback, before the exception is
    // thrown.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDeleteCollectionOperationBody(builder: DeleteCollectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STATUSCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StatusCode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSCODE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads fields until findNextFieldIndex returns null and skips unknown keys, so
        // {"StatusCode":200,"Extra":1} sets statusCode to 200 and ignores Extra.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                STATUSCODE_DESCRIPTOR.index -> builder.statusCode = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
