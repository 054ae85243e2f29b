/*
 * Exposes eight suspend operations, each pairing a request type with its serializer and
 * deserializer and funnelling through one private execute. execute builds a fresh operation per
 * call, installs user-agent and JSON protocol middleware configured by blocks, and runs the round
 * trip over the single HTTP engine the client owns. An operation either passes its own two blocks
 * or relies on the defaults declared in execute. Closing the client closes that engine.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionResponse
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionResponse
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionResponse
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionResponse
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchRequest
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchResponse
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingResponse
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionResponse
import aws.sdk.kotlin.services.rekognition.model.UntagResourceRequest
import aws.sdk.kotlin.services.rekognition.model.UntagResourceResponse
import aws.sdk.kotlin.services.rekognition.transform.CreateProjectVersionOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.CreateProjectVersionOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.DeleteCollectionOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.DeleteCollectionOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.DeleteProjectVersionOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.DeleteProjectVersionOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.DescribeCollectionOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.DescribeCollectionOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.StartFaceSearchOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.StartFaceSearchOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.StartPersonTrackingOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.StartPersonTrackingOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.StartProjectVersionOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.StartProjectVersionOperationSerializer
import aws.sdk.kotlin.services.rekognition.transform.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.rekognition.transform.UntagResourceOperationSerializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation
import java.io.Closeable

/**
 * Used as static user-agent metadata by execute's default block, so every operation that keeps the
 * default reports the service name rekognition.
 */
internal val awsUserAgentMetadata = AwsUserAgentMetadata("rekognition", "0.1.0")

/**
 * Calls the service's JSON 1.1 protocol at the endpoint that [Config] names.
 */
class RekognitionClient(config: Config) : Closeable {
    // Holds only the endpoint URL, which the client reads once, when it creates the engine.
    class Config(val endpointUrl: String)

    // Created once per client and shared by every operation call; close releases it.
    private val engine = HttpClientEngine(config.endpointUrl)

    // Passes its own user-agent and protocol blocks in place of execute's defaults, as
    // deleteProjectVersion, describeCollection and deleteCollection also do.
    suspend fun createProjectVersion(input: CreateProjectVersionRequest): CreateProjectVersionResponse = execute(
        "CreateProjectVersion", input, CreateProjectVersionOperationSerializer(), CreateProjectVersionOperationDeserializer(),
        CreateProjectVersionUserAgentConfigBlock, CreateProjectVersionProtocolConfigBlock,
    )

    // Passes no blocks, so execute's defaults apply; startFaceSearch, startPersonTracking and
    // untagResource do the same.
    suspend fun startProjectVersion(input: StartProjectVersionRequest): StartProjectVersionResponse = execute(
        "StartProjectVersion", input, StartProjectVersionOperationSerializer(), StartProjectVersionOperationDeserializer(),
    )

    suspend fun deleteProjectVersion(input: DeleteProjectVersionRequest): DeleteProjectVersionResponse = execute(
        "DeleteProjectVersion", input, DeleteProjectVersionOperationSerializer(), DeleteProjectVersionOperationDeserializer(),
        DeleteProjectVersionUserAgentConfigBlock, DeleteProjectVersionProtocolConfigBlock,
    )

    suspend fun describeCollection(input: DescribeCollectionRequest): DescribeCollectionResponse = execute(
        "DescribeCollection", input, DescribeCollectionOperationSerializer(), DescribeCollectionOperationDeserializer(),
        DescribeCollectionUserAgentInstaller, DescribeCollectionProtocolInstaller,
    )

    suspend fun deleteCollection(input: DeleteCollectionRequest): DeleteCollectionResponse = execute(
        "DeleteCollection", input, DeleteCollectionOperationSerializer(), DeleteCollectionOperationDeserializer(),
        DeleteCollectionUserAgentConfigBlock, DeleteCollectionProtocolConfigBlock,
    )

    suspend fun startFaceSearch(input: StartFaceSearchRequest): StartFaceSearchResponse = execute(
        "StartFaceSearch", input, StartFaceSearchOperationSerializer(), StartFaceSearchOperationDeserializer(),
    )

    suspend fun startPersonTracking(input: StartPersonTrackingRequest): StartPersonTrackingResponse = execute(
        "StartPersonTracking", input, StartPersonTrackingOperationSerializer(), StartPersonTrackingOperationDeserializer(),
    )

    suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse = execute(
        "UntagResource", input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer(),
    )

    /**
     * The block defaults set the values of the per-operation blocks, for operations that have none of their own.
     */
    private suspend fun <I, O> execute(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        userAgentBlock: (UserAgent.Config) -> Unit = { it.staticMetadata = awsUserAgentMetadata },
        protocolBlock: (AwsJsonProtocol.Config) -> Unit = {
            it.serviceShapeName = "RekognitionService"
            it.version = "1.1"
        },
    ): O {
        // A new operation is built for each call, with an ExecutionContext named for the
        // operation. Middleware installed on it therefore does not carry over to other calls.
        val op = SdkHttpOperation(ExecutionContext(operationName), serializer, deserializer)
        // Both middlewares must be installed before roundTrip. Each block is handed to the
        // middleware whose Config it sets.
        op.install(UserAgent(userAgentBlock))
        op.install(AwsJsonProtocol(protocolBlock))
        // Serializes input, sends it through the shared engine and returns the deserialized
        // output. A service error surfaces here as an exception, which the example's final call
        // relies on.
        return op.roundTrip(engine, input)
    }

    // Closes the shared engine, the only resource this client holds.
    override fun close() {
        engine.close()
    }
}
