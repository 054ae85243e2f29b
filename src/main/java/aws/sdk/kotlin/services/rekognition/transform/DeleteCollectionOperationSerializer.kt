/*
 * Builds the HTTP request for deleteCollection: a POST to path / whose body is the JSON-encoded
 * request. The class sets the method, path, body and content type, and delegates the encoding of
 * the single field to the body function. RekognitionClient.deleteCollection passes this
 * serializer, with the matching deserializer, to execute.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DeleteCollectionOperationSerializer : HttpSerialize<DeleteCollectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteCollectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The method and root path carry nothing specific to this operation; only the body differs
        // from call to call.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        val payload = serializeDeleteCollectionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // With a ByteArrayContent body the check holds, so Content-Type is set. setMissing leaves
        // any Content-Type value already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

/**
 * Both the descriptors and the JsonSerializer are created fresh on every call, so the returned
 * bytes hold exactly one JSON object.
 */
internal fun serializeDeleteCollectionOperationBody(context: ExecutionContext, input: DeleteCollectionRequest): ByteArray {
    val serializer = JsonSerializer()
    val COLLECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollectionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLLECTIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null collectionId writes no CollectionId key, giving the body {}. A value such as
        // faces gives {"CollectionId":"faces"}.
        input.collectionId?.let { field(COLLECTIONID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
