/*
 * Runs RekognitionClient against a local RekognitionService and checks collection, project
 * version, video job and tagging calls end to end. JUnit makes a new instance per test, so each
 * test gets its own service and a client pointed at its url, and close shuts both afterwards.
 * Tests that need a project version first create one through createVersion, which sends a version
 * named v1 under projectArn with optional tags. The untag test reads tags back through
 * service.tagsOf rather than through the client. The describe and delete tests expect a collection
 * named faces to exist before any call.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DeleteProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.OutputConfig
import aws.sdk.kotlin.services.rekognition.model.ProjectVersionStatus
import aws.sdk.kotlin.services.rekognition.model.ResourceNotFoundException
import aws.sdk.kotlin.services.rekognition.model.S3Object
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchRequest
import aws.sdk.kotlin.services.rekognition.model.StartPersonTrackingRequest
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.UntagResourceRequest
import aws.sdk.kotlin.services.rekognition.model.Video
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import standin.RekognitionService
import java.time.Duration
import java.time.Instant
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class RekognitionClientTest {
    private val service = RekognitionService(0, listOf("faces"))
    private val client = RekognitionClient(RekognitionClient.Config(service.url))
    private val projectArn = "arn:aws:rekognition:local:000000000000:project/doors/1"
    private val s3Video = Video.Builder().apply {
        s3Object = S3Object.Builder().apply { bucket = "videos"; name = "lobby.mp4" }.build()
    }.build()

    @AfterEach
    fun close() {
        // The client is closed before the service it talks to.
        client.close()
        service.close()
    }

    /**
     * Throws a NullPointerException if the response carries no projectVersionArn.
     */
    private suspend fun createVersion(tags: Map<String, String>? = null): String = client.createProjectVersion(
        CreateProjectVersionRequest.Builder().apply {
            // The qualified this is needed because the builder's own projectArn would otherwise
            // shadow the class property and be assigned to itself.
            projectArn = this@RekognitionClientTest.projectArn
            versionName = "v1"
            outputConfig = OutputConfig.Builder().apply { s3Bucket = "output" }.build()
            // this.tags names the builder property, since the parameter tags shadows it; null
            // leaves the request without tags.
            this.tags = tags
        }.build(),
    ).projectVersionArn!!

    private fun describeFaces() = DescribeCollectionRequest.Builder().apply { collectionId = "faces" }.build()

    @Test
    fun `describeCollection returns the collection it names`() = runBlocking {
        val response = client.describeCollection(describeFaces())
        assertTrue(response.collectionArn!!.endsWith(":collection/faces"))
        assertEquals(0L, response.faceCount)
        assertNotNull(response.faceModelVersion)
        // Passes when creationTimestamp is less than a minute older than the current time; a later
        // timestamp gives a negative duration and also passes.
        assertTrue(Duration.between(response.creationTimestamp!!.value, Instant.now()) < Duration.ofMinutes(1))
    }

    @Test
    fun `deleteCollection removes the collection`() = runBlocking {
        val response = client.deleteCollection(DeleteCollectionRequest.Builder().apply { collectionId = "faces" }.build())
        assertEquals(200, response.statusCode)
        assertFailsWith<ResourceNotFoundException> { client.describeCollection(describeFaces()) }
        // runBlocking returns its last expression and assertFailsWith returns the exception, so
        // Unit keeps the test's return type Unit, as JUnit requires.
        Unit
    }

    @Test
    fun `createProjectVersion returns an ARN under the project and version`() = runBlocking {
        // The trailing slash requires the version name to be followed by a further path separator.
        assertTrue(createVersion().startsWith("$projectArn/version/v1/"))
    }

    @Test
    fun `startProjectVersion returns STARTING`() = runBlocking {
        val arn = createVersion()
        val response = client.startProjectVersion(StartProjectVersionRequest.Builder().apply { projectVersionArn = arn; minInferenceUnits = 1 }.build())
        assertEquals(ProjectVersionStatus.Starting, response.status)
    }

    @Test
    fun `deleteProjectVersion returns DELETING`() = runBlocking {
        val arn = createVersion()
        val response = client.deleteProjectVersion(DeleteProjectVersionRequest.Builder().apply { projectVersionArn = arn }.build())
        assertEquals(ProjectVersionStatus.Deleting, response.status)
    }

    @Test
    fun `startFaceSearch returns a new job id for each job`() = runBlocking {
        val request = StartFaceSearchRequest.Builder().apply { collectionId = "faces"; video = s3Video }.build()
        // The same request is sent twice, and the two job ids must differ.
        assertNotEquals(client.startFaceSearch(request).jobId!!, client.startFaceSearch(request).jobId!!)
    }

    @Test
    fun `startPersonTracking returns a job id`() = runBlocking {
        val response = client.startPersonTracking(StartPersonTrackingRequest.Builder().apply { video = s3Video }.build())
        assertNotNull(response.jobId)
        // Unit again, because assertNotNull returns its argument.
        Unit
    }

    @Test
    fun `untagResource removes the keys it names`() = runBlocking {
        val arn = createVersion(mapOf("team" to "vision", "stage" to "test"))
        client.untagResource(UntagResourceRequest.Builder().apply { resourceArn = arn; tagKeys = listOf("stage") }.build())
        // Only stage is removed; team must survive the untag.
        assertEquals(mapOf("team" to "vision"), service.tagsOf(arn))
    }
}
