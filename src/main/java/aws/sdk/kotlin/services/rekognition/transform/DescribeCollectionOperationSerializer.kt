/*
 * Builds the HTTP request for DescribeCollection. serialize sets up a POST to the root path and
 * takes its body from serializeDescribeCollectionOperationBody, which writes the request's
 * collection ID as a one-field JSON object.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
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

internal class DescribeCollectionOperationSerializer : HttpSerialize<DescribeCollectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeCollectionRequest): HttpRequestBuilder =
        HttpRequestBuilder()
            .apply {
                method = HttpMethod.POST
                url {
                    path = "/"
                }
                // The body is always wrapped in ByteArrayContent, even when the JSON object has no
                // fields.
                body = ByteArrayContent(serializeDescribeCollectionOperationBody(context, input))
                if (body !is HttpBody.Empty) {
                    // setMissing leaves alone any Content-Type that is already set on the builder.
                    headers.setMissing("Content-Type", "application/x-amz-json-1.1")
                }
            }
}

private fun serializeDescribeCollectionOperationBody(context: ExecutionContext, input: DescribeCollectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The JSON key is the wire name CollectionId, not the Kotlin property name collectionId.
    val COLLECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CollectionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COLLECTIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null collectionId leaves the key out entirely instead of writing a JSON null.
        input.collectionId?.let { field(COLLECTIONID_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has finished writing the object.
    return serializer.toByteArray()
}
