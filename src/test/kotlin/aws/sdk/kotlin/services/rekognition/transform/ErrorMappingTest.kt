/*
 * Checks how the operation deserializers turn responses into exceptions and results. The first
 * test sends real calls through RekognitionClient to RekognitionService over HTTP. The other tests
 * build HttpResponse objects with response() and feed them straight to each deserializer, with
 * failure() catching what is thrown. The operations table pairs each deserializer with the codes
 * its error function lists, and errorClasses gives the class each code should map to. The mapping
 * test crosses the two: 8 operations by 13 codes gives 104 checked responses.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.RekognitionClient
import aws.sdk.kotlin.services.rekognition.model.AccessDeniedException
import aws.sdk.kotlin.services.rekognition.model.CreateProjectVersionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionRequest
import aws.sdk.kotlin.services.rekognition.model.DescribeCollectionResponse
import aws.sdk.kotlin.services.rekognition.model.IdempotentParameterMismatchException
import aws.sdk.kotlin.services.rekognition.model.InternalServerError
import aws.sdk.kotlin.services.rekognition.model.InvalidParameterException
import aws.sdk.kotlin.services.rekognition.model.InvalidS3ObjectException
import aws.sdk.kotlin.services.rekognition.model.LimitExceededException
import aws.sdk.kotlin.services.rekognition.model.OutputConfig
import aws.sdk.kotlin.services.rekognition.model.ProjectVersionStatus
import aws.sdk.kotlin.services.rekognition.model.ProvisionedThroughputExceededException
import aws.sdk.kotlin.services.rekognition.model.RekognitionException
import aws.sdk.kotlin.services.rekognition.model.ResourceInUseException
import aws.sdk.kotlin.services.rekognition.model.ResourceNotFoundException
import aws.sdk.kotlin.services.rekognition.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.rekognition.model.StartFaceSearchResponse
import aws.sdk.kotlin.services.rekognition.model.StartProjectVersionResponse
import aws.sdk.kotlin.services.rekognition.model.ThrottlingException
import aws.sdk.kotlin.services.rekognition.model.VideoTooLargeException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import standin.RekognitionService
import kotlin.reflect.KClass
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ErrorMappingTest {
    private val context = ExecutionContext("Test")

    /**
     * Each modelled error code with the class it should map to. The mapping test adds
     * UnknownException, which maps to the base RekognitionException, for 13 codes in all.
     */
    private val errorClasses: Map<String, KClass<out RekognitionException>> = mapOf(
        "AccessDeniedException" to AccessDeniedException::class,
        "IdempotentParameterMismatchException" to IdempotentParameterMismatchException::class,
        "InternalServerError" to InternalServerError::class,
        "InvalidParameterException" to InvalidParameterException::class,
        "InvalidS3ObjectException" to InvalidS3ObjectException::class,
        "LimitExceededException" to LimitExceededException::class,
        "ProvisionedThroughputExceededException" to ProvisionedThroughputExceededException::class,
        "ResourceInUseException" to ResourceInUseException::class,
        "ResourceNotFoundException" to ResourceNotFoundException::class,
        "ServiceQuotaExceededException" to ServiceQuotaExceededException::class,
        "ThrottlingException" to ThrottlingException::class,
        "VideoTooLargeException" to VideoTooLargeException::class,
    )

    /**
     * The five codes that every entry of operations lists. Each operation adds its own codes, so
     * DescribeCollection lists these plus ResourceNotFoundException, six in all.
     */
    private val common = listOf(
        "AccessDeniedException", "InternalServerError", "InvalidParameterException",
        "ProvisionedThroughputExceededException", "ThrottlingException",
    )

    /** Each operation's deserializer with the codes that its error function lists. */
    private val operations: Map<String, Pair<HttpDeserialize<*>, List<String>>> = mapOf(
        "CreateProjectVersion" to (CreateProjectVersionOperationDeserializer() to common + listOf("LimitExceededException", "ResourceInUseException", "ResourceNotFoundException", "ServiceQuotaExceededException")),
        "StartProjectVersion" to (StartProjectVersionOperationDeserializer() to common + listOf("LimitExceededException", "ResourceInUseException", "ResourceNotFoundException")),
        "DeleteProjectVersion" to (DeleteProjectVersionOperationDeserializer() to common + listOf("ResourceInUseException", "ResourceNotFoundException")),
        "DescribeCollection" to (DescribeCollectionOperationDeserializer() to common + listOf("ResourceNotFoundException")),
        "DeleteCollection" to (DeleteCollectionOperationDeserializer() to common + listOf("ResourceNotFoundException")),
        "UntagResource" to (UntagResourceOperationDeserializer() to common + listOf("ResourceNotFoundException")),
        "StartFaceSearch" to (StartFaceSearchOperationDeserializer() to common + listOf("IdempotentParameterMismatchException", "InvalidS3ObjectException", "LimitExceededException", "ResourceNotFoundException", "VideoTooLargeException")),
        "StartPersonTracking" to (StartPersonTrackingOperationDeserializer() to common + listOf("IdempotentParameterMismatchException", "InvalidS3ObjectException", "LimitExceededException", "VideoTooLargeException")),
    )

    /**
     * A null body gives HttpBody.Empty, and any other body gives its UTF-8 bytes. Headers match
     * names without regard to case, so the error reader finds x-amzn-RequestId when it asks for
     * x-amzn-requestid.
     */
    private fun response(status: Int, body: String?, vararg headers: Pair<String, String>) = HttpResponse(
        HttpStatusCode(status),
        Headers().apply { headers.forEach { (name, value) -> set(name, value) } },
        body?.let { ByteArrayContent(it.toByteArray()) } ?: HttpBody.Empty,
    )

    /**
     * Returns what the deserializer threw. The test fails if the call returns normally or throws
     * something that is not a RekognitionException, and the modelled subclasses pass this check.
     */
    private suspend fun failure(deserializer: HttpDeserialize<*>, response: HttpResponse): RekognitionException =
        assertFailsWith<RekognitionException> { deserializer.deserialize(context, response) }

    /**
     * Runs end to end over HTTP, so the status, the request id and the error body come from
     * RekognitionService.
     */
    @Test
    fun `a modelled error from the service reaches the caller typed, with message, code and request id`() = runBlocking {
        // Both objects are closed by use when the block ends, the client first because its block
        // is the inner one.
        RekognitionService(0, emptyList()).use { service ->
            RekognitionClient(RekognitionClient.Config(service.url)).use { client ->
                val missing = assertFailsWith<ResourceNotFoundException> {
                    // Nothing named "absent" has been created, so the call must fail with the
                    // typed subclass.
                    client.describeCollection(DescribeCollectionRequest.Builder().apply { collectionId = "absent" }.build())
                }
                assertEquals("No collection absent", missing.message)
                assertEquals("ResourceNotFoundException", missing.errorCode)
                // The status comes from the response through setAseErrorMetadata. The request id
                // is only checked for being present, since the server chooses its value.
                assertEquals(400, missing.statusCode)
                assertNotNull(missing.requestId)

                // The same request is sent twice, so the second call finds version v1 already in
                // the project.
                val request = CreateProjectVersionRequest.Builder().apply {
                    projectArn = "arn:project/doors"
                    versionName = "v1"
                    outputConfig = OutputConfig.Builder().apply { s3Bucket = "output" }.build()
                }.build()
                client.createProjectVersion(request)
                val duplicate = assertFailsWith<ResourceInUseException> { client.createProjectVersion(request) }
                // Checks errorMessage, which setAseErrorMetadata fills from the parsed body. The
                // first case checked the exception's message instead.
                assertEquals("Version v1 already exists in arn:project/doors", duplicate.errorMessage)
                assertEquals("ResourceInUseException", duplicate.errorCode)
            }
        }
    }

    /**
     * Each of the 104 responses is a 400 that names its code only in X-Amzn-ErrorType.
     */
    @Test
    fun `each operation maps only the codes that its error function lists`() = runBlocking {
        for ((name, operation) in operations) {
            val (deserializer, listed) = operation
            // No operation lists UnknownException, so it must always give the base class. The +
            // builds a new map and leaves errorClasses unchanged.
            for ((code, errorClass) in errorClasses + ("UnknownException" to RekognitionException::class)) {
                // RestJsonErrorDeserializer takes the code from the header ahead of __type or code
                // in the body. The message comes from the capitalised Message key, which it reads
                // when there is no message key.
                val error = failure(deserializer, response(400, """{"Message":"said by the service"}""", "X-Amzn-ErrorType" to code))
                // A code that another operation models must still give the base class here, for
                // example VideoTooLargeException from DescribeCollection. Comparing exact classes
                // catches a subclass thrown where the base class is expected, which assertIs would
                // let pass.
                val expected = if (code in listed) errorClass else RekognitionException::class
                assertEquals(expected, error::class, "$name, $code")
                assertEquals("said by the service", error.message, "$name, $code")
                // errorCode keeps the raw code even for the base class, so a caller can still see
                // an unlisted code.
                assertEquals(code, error.errorCode, "$name, $code")
            }
        }
    }

    /**
     * The code appears only in __type here, with no header, so this also shows that the body alone
     * is enough to find the code.
     */
    @Test
    fun `the members of a modelled error are read from its body`() = runBlocking {
        // Other is an unknown nested member that the reader must skip. %s is replaced by the class
        // name below.
        val body = """{"__type":"%s","Code":"C1","Logref":"L1","Message":"too much","Other":{"x":[1]}}"""
        val tooLarge = failure(StartFaceSearchOperationDeserializer(), response(400, body.format("VideoTooLargeException")))
        assertIs<VideoTooLargeException>(tooLarge)
        // code is the body member Code, which is C1 here. It is separate from errorCode, which
        // holds the class name.
        assertEquals(listOf("C1", "L1", "too much"), listOf(tooLarge.code, tooLarge.logref, tooLarge.message))
        val quota = failure(CreateProjectVersionOperationDeserializer(), response(400, body.format("ServiceQuotaExceededException")))
        assertIs<ServiceQuotaExceededException>(quota)
        assertEquals(listOf("C1", "L1", "too much"), listOf(quota.code, quota.logref, quota.message))
    }

    /**
     * The HTML body makes mapper.readTree throw, so every operation must fall back to the base
     * class.
     */
    @Test
    fun `an error body that is not JSON becomes a plain exception with the parse failure as its cause`() = runBlocking {
        for ((name, operation) in operations) {
            // Status 500 shows that the fallback does not depend on a 4xx status.
            val error = failure(operation.first, response(500, "<html>gateway</html>", "x-amzn-RequestId" to "r-1"))
            assertEquals(RekognitionException::class, error::class, name)
            // The message names the protocol and says nothing taken from the unreadable body.
            assertEquals("Failed to parse response as 'awsJson1_1' error", error.message, name)
            assertNotNull(error.cause, name)
            assertEquals("r-1", error.requestId, name)
        }
    }

    @Test
    fun `a success body leaves absent members unset, skips unknown ones and keeps an unknown status`() = runBlocking {
        // With no body at all, every member must stay null and the call must not fail.
        val empty = DescribeCollectionOperationDeserializer().deserialize(context, response(200, null))
        assertEquals(listOf(null, null, null, null), listOf(empty.collectionArn, empty.creationTimestamp, empty.faceCount, empty.faceModelVersion))

        // Extra nests an object inside an array ahead of the known members, so skipping it must
        // consume the whole value before CreationTimestamp is read.
        val described: DescribeCollectionResponse = DescribeCollectionOperationDeserializer().deserialize(
            context,
            response(200, """{"Extra":{"a":[1,{"b":2}]},"CreationTimestamp":1765999999.125,"FaceCount":12}"""),
        )
        // 1765999999.125 epoch seconds splits into 1765999999 seconds and 0.125 s, which is
        // 125_000_000 nanoseconds.
        assertEquals(java.time.Instant.ofEpochSecond(1765999999, 125_000_000), described.creationTimestamp!!.value)
        // FaceCount is read as a Long, so the expected value is 12L.
        assertEquals(12L, described.faceCount)
        assertNull(described.collectionArn)

        // The JobId nested in Other must be skipped with Other, leaving only the top-level job-9.
        val search: StartFaceSearchResponse = StartFaceSearchOperationDeserializer().deserialize(context, response(200, """{"Other":[{"JobId":"inner"}],"JobId":"job-9"}"""))
        assertEquals("job-9", search.jobId)

        // WARMING_UP is not a known ProjectVersionStatus, so it becomes SdkUnknown holding the raw
        // text, and the call does not fail.
        val started: StartProjectVersionResponse = StartProjectVersionOperationDeserializer().deserialize(context, response(200, """{"Status":"WARMING_UP"}"""))
        assertIs<ProjectVersionStatus.SdkUnknown>(started.status)
        assertEquals("WARMING_UP", started.status!!.value)
    }
}
