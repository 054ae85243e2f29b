/*
 * Checks the JSON that each operation serializer writes and the headers that every sent request
 * carries. body() calls a serializer directly, with no features installed, and checks the content
 * type. It then parses the bytes with Jackson so that tests compare JSON trees and ignore key
 * order and whitespace. s3Object and asset build the nested S3 references that the create and
 * search requests need. The last test instead sends every operation through RekognitionClient to a
 * loopback JDK HttpServer that records the headers of each request.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.RekognitionClient
import aws.sdk.kotlin.services.rekognition.model.Asset
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.GroundTruthManifest
import aws.sdk.kotlin.services.rekognition.model.NotificationChannel
import aws.sdk.kotlin.services.rekognition.model.OutputConfig
import aws.sdk.kotlin.services.rekognition.model.S3Object
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchRequest
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.TestingData
import aws.sdk.kotlin.services.rekognition.model.TrainingData
import aws.sdk.kotlin.services.rekognition.model.UntagResourceRequest
import aws.sdk.kotlin.services.rekognition.model.Video
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.test.assertEquals

class RequestShapeTest {
    private val mapper = ObjectMapper()
    private val context = ExecutionContext("Test")

    /**
     * The serializer must set Content-Type itself, because no AwsJsonProtocol feature runs here to
     * add it.
     */
    private suspend fun <I> body(serializer: HttpSerialize<I>, input: I): JsonNode {
        val request = serializer.serialize(context, input)
        assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
        // The cast requires a ByteArrayContent body, so even an empty input must produce bytes, as
        // the first test expects "{}".
        return mapper.readTree((request.body as ByteArrayContent).bytes)
    }

    /**
     * The assignments need this. because the parameters bucket and name have the same names as the
     * builder's properties.
     */
    private fun s3Object(bucket: String, name: String) = S3Object.Builder().apply { this.bucket = bucket; this.name = name }.build()

    /**
     * Every asset points at the training bucket and differs only in the manifest name.
     */
    private fun asset(name: String) = Asset.Builder().apply {
        groundTruthManifest = GroundTruthManifest.Builder().apply { s3Object = s3Object("training", name) }.build()
    }.build()

    /**
     * Each builder is left empty, and each body must still be the JSON object {}, not an empty
     * body.
     */
    @Test
    fun `null members are left out of every request body`() = runBlocking {
        val bodies = listOf(
            body(CreateProjectVersionOperationSerializer(), CreateProjectVersionRequest.Builder().build()),
            body(StartProjectVersionOperationSerializer(), StartProjectVersionRequest.Builder().build()),
            body(DeleteProjectVersionOperationSerializer(), DeleteProjectVersionRequest.Builder().build()),
            body(DescribeCollectionOperationSerializer(), DescribeCollectionRequest.Builder().build()),
            body(DeleteCollectionOperationSerializer(), DeleteCollectionRequest.Builder().build()),
            body(StartFaceSearchOperationSerializer(), StartFaceSearchRequest.Builder().apply { video = Video.Builder().build() }.build()),
            body(StartPersonTrackingOperationSerializer(), StartPersonTrackingRequest.Builder().build()),
            body(UntagResourceOperationSerializer(), UntagResourceRequest.Builder().build()),
        )
        // The empty Video is still written as {} and kept, while its null S3Object is left out.
        assertEquals(listOf("{}", "{}", "{}", "{}", "{}", """{"Video":{}}""", "{}", "{}"), bodies.map { it.toString() })
    }

    @Test
    fun `nested structures, lists and tags come out with the service's JSON names`() = runBlocking {
        // testingData has an empty list and autoCreate false. The expected JSON keeps "Assets":[]
        // but has no AutoCreate.
        val created = body(CreateProjectVersionOperationSerializer(), CreateProjectVersionRequest.Builder().apply {
            projectArn = "arn:project"
            versionName = "v1"
            kmsKeyId = "key"
            outputConfig = OutputConfig.Builder().apply { s3Bucket = "out"; s3KeyPrefix = "p/" }.build()
            trainingData = TrainingData.Builder().apply { assets = listOf(asset("a.json"), asset("b.json")) }.build()
            testingData = TestingData.Builder().apply { assets = emptyList(); autoCreate = false }.build()
            // Tags is a map, so it is written as a JSON object keyed by the tag names.
            tags = mapOf("team" to "vision")
        }.build())
        // The expected JSON of one asset, nested the same way asset() builds it.
        val manifest = { name: String -> """{"GroundTruthManifest":{"S3Object":{"Bucket":"training","Name":"$name"}}}""" }
        // The expected text is parsed into a tree, so its line breaks and key order do not matter.
        assertEquals(
            mapper.readTree(
                """{"KmsKeyId":"key","OutputConfig":{"S3Bucket":"out","S3KeyPrefix":"p/"},"ProjectArn":"arn:project",
                "Tags":{"team":"vision"},"TestingData":{"Assets":[]},
                "TrainingData":{"Assets":[${manifest("a.json")},${manifest("b.json")}]},"VersionName":"v1"}""",
            ),
            created,
        )

        val search = body(StartFaceSearchOperationSerializer(), StartFaceSearchRequest.Builder().apply {
            clientRequestToken = "token"
            collectionId = "faces"
            // 80.5 is exact in a Float, so it is written with no rounding digits and equals the
            // parsed 80.5.
            faceMatchThreshold = 80.5f
            jobTag = "tag"
            // The JSON name is SNSTopicArn, capitalised differently from the property snsTopicArn.
            notificationChannel = NotificationChannel.Builder().apply { snsTopicArn = "arn:topic"; roleArn = "arn:role" }.build()
            video = Video.Builder().apply { s3Object = s3Object("videos", "v.mp4") }.build()
        }.build())
        assertEquals(
            mapper.readTree(
                """{"ClientRequestToken":"token","CollectionId":"faces","FaceMatchThreshold":80.5,"JobTag":"tag",
                "NotificationChannel":{"RoleArn":"arn:role","SNSTopicArn":"arn:topic"},"Video":{"S3Object":{"Bucket":"videos","Name":"v.mp4"}}}""",
            ),
            search,
        )

        // minInferenceUnits is an Int and is written as the JSON number 2, not a string.
        val started = body(StartProjectVersionOperationSerializer(), StartProjectVersionRequest.Builder().apply { projectVersionArn = "arn:v"; minInferenceUnits = 2 }.build())
        assertEquals(mapper.readTree("""{"MinInferenceUnits":2,"ProjectVersionArn":"arn:v"}"""), started)
        // tagKeys is written as a JSON array that keeps the list's order.
        val untag = body(UntagResourceOperationSerializer(), UntagResourceRequest.Builder().apply { resourceArn = "arn:v"; tagKeys = listOf("a", "b") }.build())
        assertEquals(mapper.readTree("""{"ResourceArn":"arn:v","TagKeys":["a","b"]}"""), untag)
    }

    /**
     * With autoCreate true, AutoCreate appears, while the null assets list is still left out.
     */
    @Test
    fun `testing data's autoCreate is written only when true`() = runBlocking {
        val autoCreated = body(CreateProjectVersionOperationSerializer(), CreateProjectVersionRequest.Builder().apply {
            testingData = TestingData.Builder().apply { autoCreate = true }.build()
        }.build())
        assertEquals(mapper.readTree("""{"TestingData":{"AutoCreate":true}}"""), autoCreated)
    }

    @Test
    fun `every request carries its target, the JSON 1_1 content type and the user agent`() = runBlocking {
        // The handler runs on the server's threads, so additions to seen are synchronized. Each
        // entry joins the target, the content type and the user agent with spaces.
        val seen = mutableListOf<String>()
        // Port 0 makes the system choose a free port, which is read back later from
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val headers = exchange.requestHeaders
            synchronized(seen) { seen.add("${headers.getFirst("X-Amz-Target")} ${headers.getFirst("Content-Type")} ${headers.getFirst("User-Agent")}") }
            // Every call gets status 200 with the 2-byte body {}, so each response is a success
            // and the next call runs.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            // The calls run one after another, and the expected list at the end must match this
            // order.
            RekognitionClient(RekognitionClient.Config("http://127.0.0.1:${server.address.port}")).use { client ->
                client.createProjectVersion(CreateProjectVersionRequest.Builder().build())
                client.startProjectVersion(StartProjectVersionRequest.Builder().build())
                client.deleteProjectVersion(DeleteProjectVersionRequest.Builder().build())
                client.describeCollection(DescribeCollectionRequest.Builder().build())
                client.deleteCollection(DeleteCollectionRequest.Builder().build())
                client.startFaceSearch(StartFaceSearchRequest.Builder().build())
                client.startPersonTracking(StartPersonTrackingRequest.Builder().build())
                client.untagResource(UntagResourceRequest.Builder().build())
            }
        } finally {
            // stop runs in finally with no delay, even when a call throws, so the server is shut
            // down before the assertion.
            server.stop(0)
        }
        val operations = listOf(
            "CreateProjectVersion", "StartProjectVersion", "DeleteProjectVersion", "DescribeCollection",
            "DeleteCollection", "StartFaceSearch", "StartPersonTracking", "UntagResource",
        )
        // For example, "RekognitionService.CreateProjectVersion application/x-amz-json-1.1
        // rekognition/0.1.0": the target comes from AwsJsonProtocol and the user agent from the
        // static metadata.
        assertEquals(operations.map { "RekognitionService.$it application/x-amz-json-1.1 rekognition/0.1.0" }, seen)
    }
}
