/*
 * Turns the HTTP response of the DescribeCollection call into either a DescribeCollectionResponse
 * or a thrown exception. The class's deserialize checks the status first. On failure it hands off
 * to throwDescribeCollectionError, which reads the body, works out the error code and throws a
 * matching typed exception. On success it reads the whole body and passes the bytes to
 * deserializeDescribeCollectionOperationBody, which fills the builder field by field before
 * deserialize builds the result.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionResponse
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
import aws.smithy.kotlin.runtime.time.Instant

internal class DescribeCollectionOperationDeserializer : HttpDeserialize<DescribeCollectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeCollectionResponse {
        // A failed status never reaches the builder, because throwDescribeCollectionError throws
        // on every path, so the code below runs only for success statuses.
        if (!response.status.isSuccess()) throwDescribeCollectionError(context, response)
        val builder = DescribeCollectionResponse.Builder()
        val payload = response.body.readAll()
        // If the body is absent, the result is a response with all its fields left unset rather
        // than an error.
        if (payload != null) {
            deserializeDescribeCollectionOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Every path ends by throwing, so the Unit return is never actually reached.
 */
internal suspend fun throwDescribeCollectionError(context: ExecutionContext, response: HttpResponse) {
    val payload = response.body.readAll()
    // The body is read once here, so the code-specific deserializers and the error metadata are
    // given the wrapped response that carries those bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, the parsing exception is kept as the
        // cause and metadata is attached with no error details.
        val err = RekognitionException("Failed to parse response as 'awsJson1_1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }
    // Each known code maps to its own deserializer. Any other code, including a null one, becomes
    // a generic RekognitionException that carries the parsed message.
    val e = when (errorDetails.code) {
        "InternalServerError" -> InternalServerErrorDeserializer().deserialize(context, wrappedResponse)
        "ProvisionedThroughputExceededException" -> ProvisionedThroughputExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedResponse)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> RekognitionException(errorDetails.message)
    }

    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

private fun deserializeDescribeCollectionOperationBody(builder: DescribeCollectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex reports each key as the index of the matching descriptor registered in
    // OBJ_DESCRIPTOR below.
    val COLLECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollectionARN"))
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val FACECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FaceCount"))
    val FACEMODELVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FaceModelVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLLECTIONARN_DESCRIPTOR)
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(FACECOUNT_DESCRIPTOR)
        field(FACEMODELVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COLLECTIONARN_DESCRIPTOR.index -> builder.collectionArn = deserializeString()
                // CreationTimestamp is read as text and converted through
                // Instant.fromEpochSeconds, so it is treated as seconds since the epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                FACECOUNT_DESCRIPTOR.index -> builder.faceCount = deserializeLong()
                FACEMODELVERSION_DESCRIPTOR.index -> builder.faceModelVersion = deserializeString()
                // findNextFieldIndex returns null once the object has no more keys, which ends the
                // loop. Unrecognised keys go to skipValue, so their values are consumed and
                // parsing continues.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
