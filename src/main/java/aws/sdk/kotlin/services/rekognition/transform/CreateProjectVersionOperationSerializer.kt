/*
 * Builds the HTTP request for CreateProjectVersion: a POST to the root path whose body is a JSON
 * object of the request's fields. serialize creates the request builder and calls
 * serializeCreateProjectVersionOperationBody to produce the body bytes. It then adds a JSON 1.1
 * content type unless one is already set. The body function writes only the input fields that are
 * non-null, handing the nested OutputConfig, TestingData and TrainingData structures to their own
 * document serializers.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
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
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class CreateProjectVersionOperationSerializer : HttpSerialize<CreateProjectVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateProjectVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // All request data travels in the body; the URL carries only the root path.
        builder.url {
            path = "/"
        }

        val payload = serializeCreateProjectVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type header already on the builder in place and adds
        // application/x-amz-json-1.1 only when none is present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeCreateProjectVersionOperationBody(context: ExecutionContext, input: CreateProjectVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with its value kind, and the object descriptor below
    // registers all seven of them.
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyId"))
    val OUTPUTCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OutputConfig"))
    val PROJECTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProjectArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TESTINGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TestingData"))
    val TRAININGDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TrainingData"))
    val VERSIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VersionName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYID_DESCRIPTOR)
        field(OUTPUTCONFIG_DESCRIPTOR)
        field(PROJECTARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TESTINGDATA_DESCRIPTOR)
        field(TRAININGDATA_DESCRIPTOR)
        field(VERSIONNAME_DESCRIPTOR)
    }
    // Null input fields are left out of the JSON rather than written as null. For example, a
    // request with only projectArn set yields an object holding just a ProjectArn key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.kmsKeyId?.let { field(KMSKEYID_DESCRIPTOR, it) }
        input.outputConfig?.let { field(OUTPUTCONFIG_DESCRIPTOR, it, ::serializeOutputConfigDocument) }
        input.projectArn?.let { field(PROJECTARN_DESCRIPTOR, it) }
        // Tags become a nested JSON object with one entry per map key, written in the map's
        // iteration order; an empty map still produces an empty Tags object.
        input.tags?.let {
            mapField(TAGS_DESCRIPTOR) {
                it.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.testingData?.let { field(TESTINGDATA_DESCRIPTOR, it, ::serializeTestingDataDocument) }
        input.trainingData?.let { field(TRAININGDATA_DESCRIPTOR, it, ::serializeTrainingDataDocument) }
        input.versionName?.let { field(VERSIONNAME_DESCRIPTOR, it) }
    }
    // The returned bytes hold the complete JSON object, which serializeStruct closed above.
    return serializer.toByteArray()
}
