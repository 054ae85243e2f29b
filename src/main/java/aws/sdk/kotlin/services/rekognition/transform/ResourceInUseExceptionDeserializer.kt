/*
 * Creates a ResourceInUseException from the JSON error body of a response. The public deserializer
 * buffers the body, parses it only if readAll returns bytes, and returns the built exception. The
 * private helper assigns Code, Logref and Message to the builder as it meets them in the top-level
 * object and passes over every other member.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.ResourceInUseException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ResourceInUseExceptionDeserializer : HttpDeserialize<ResourceInUseException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceInUseException {
        val builder = ResourceInUseException.Builder()
        // build is called whether or not the body was parsed.
        response.body.readAll()?.let { deserializeResourceInUseExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * Works on the given builder in place; nothing is returned.
 */
private fun deserializeResourceInUseExceptionError(builder: ResourceInUseException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Code"))
    val LOGREF_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Logref"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(LOGREF_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }

    // Repeated members overwrite: for {"Code":"a","Code":"b"} the builder ends with code b.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODE_DESCRIPTOR.index -> builder.code = deserializeString()
                LOGREF_DESCRIPTOR.index -> builder.logref = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
