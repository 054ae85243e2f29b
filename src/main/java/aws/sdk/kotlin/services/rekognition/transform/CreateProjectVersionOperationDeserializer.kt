/*
 * Turns the HTTP response of the CreateProjectVersion call into a CreateProjectVersionResponse or
 * a thrown exception. deserialize checks the status first. On failure,
 * throwCreateProjectVersionError reads the body and pulls an error code out with
 * RestJsonErrorDeserializer. That code picks a per-code exception deserializer, and the exception
 * gets error metadata before it is thrown. On success, the body bytes go to
 * deserializeCreateProjectVersionOperationBody, which fills the builder before deserialize builds
 * the result.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionResponse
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

internal class CreateProjectVersionOperationDeserializer : HttpDeserialize<CreateProjectVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateProjectVersionResponse {
        // The error function returns Nothing, so for a non-success status nothing below this line
        // runs.
        if (!response.status.isSuccess()) throwCreateProjectVersionError(context, response)
        val builder = CreateProjectVersionResponse.Builder()
        val payload = response.body.readAll()
        // When readAll gives null, the builder is built with no fields set, so projectVersionArn
        // stays unset.
        if (payload != null) {
            deserializeCreateProjectVersionOperationBody(builder, payload)
        }
        return builder.build()
    }
}

internal suspend fun throwCreateProjectVersionError(
    context: ExecutionContext,
    response: HttpResponse
): Nothing {
    // The payload is read up front so it can be both parsed for error details and re-attached to the response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    // A failure while parsing the error payload is wrapped in a RekognitionException carrying the
    // raw response but no parsed details, so callers still receive the service exception type.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw RekognitionException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The error code string selects a typed exception deserializer, each reading the same wrapped
    // response. Any code not listed falls back to a plain RekognitionException built from the
    // parsed message alone.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }
    // Metadata is attached after the branch is chosen, so every outcome, including the fallback,
    // carries the response and the parsed error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads only the ProjectVersionArn key from the JSON object; the descriptors are rebuilt on every
 * call.
 */
internal fun deserializeCreateProjectVersionOperationBody(builder: CreateProjectVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val PROJECTVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectVersionArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROJECTVERSIONARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the descriptor index of the next key, or null once the object
        // ends. Unrecognised keys are skipped, so extra fields in the response are passed over
        // instead of failing the parse.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                PROJECTVERSIONARN_DESCRIPTOR.index -> builder.projectVersionArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
