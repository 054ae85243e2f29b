// Stand-in for the Rekognition service: a loopback HTTP server that answers the client's eight operations
// from state held in memory. Start it with `--port N` (0 takes a free port) and `--collection NAME`, repeatable.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class RekognitionService(port: Int, collectionIds: List<String>) : Closeable {
    private class ServiceError(val code: String, message: String) : Exception(message)

    private class ProjectVersion(val projectArn: String, val versionName: String, var status: String, val tags: MutableMap<String, String>)

    private val mapper = ObjectMapper()
    private val collections = mutableMapOf<String, Long>()
    private val projectVersions = mutableMapOf<String, ProjectVersion>()
    private var jobCount = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        collectionIds.forEach { collections[it] = System.currentTimeMillis() }
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to answer(exchange)
        } catch (error: ServiceError) {
            exchange.responseHeaders.add("X-Amzn-ErrorType", error.code)
            400 to mapper.createObjectNode().put("__type", error.code).put("Message", error.message)
        }
        val bytes = mapper.writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.responseHeaders.add("x-amzn-RequestId", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(exchange: HttpExchange): ObjectNode {
        val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/" || !target.startsWith("RekognitionService.")) {
            throw ServiceError("UnknownOperationException", "No operation at ${exchange.requestMethod} ${exchange.requestURI.path} for target '$target'")
        }
        if (exchange.requestHeaders.getFirst("Content-Type") != "application/x-amz-json-1.1") {
            throw ServiceError("SerializationException", "Content-Type must be application/x-amz-json-1.1")
        }
        val request = try {
            mapper.readTree(exchange.requestBody.readBytes()) as ObjectNode
        } catch (error: Exception) {
            throw ServiceError("SerializationException", "The request body is not a JSON object")
        }
        val response = mapper.createObjectNode()
        when (target.substringAfter('.')) {
            "DescribeCollection" -> {
                val id = request.requireMember("CollectionId")
                val created = collections[id] ?: throw notFound("collection", id)
                // FaceCount is always 0 and FaceModelVersion fixed here, whereas Rekognition
                // reports the faces indexed in the collection and the model version it was created
                // with.
                response.put("CollectionARN", "arn:aws:rekognition:local:000000000000:collection/$id")
                    .put("CreationTimestamp", BigDecimal.valueOf(created, 3))
                    .put("FaceCount", 0)
                    .put("FaceModelVersion", "7.0")
            }
            "DeleteCollection" -> {
                val id = request.requireMember("CollectionId")
                collections.remove(id) ?: throw notFound("collection", id)
                response.put("StatusCode", 200)
            }
            "CreateProjectVersion" -> {
                val projectArn = request.requireMember("ProjectArn")
                val versionName = request.requireMember("VersionName")
                request.requireMember("OutputConfig")
                if (projectVersions.values.any { it.projectArn == projectArn && it.versionName == versionName }) {
                    throw ServiceError("ResourceInUseException", "Version $versionName already exists in $projectArn")
                }
                val tags = request.path("Tags").fields().asSequence().associate { it.key to it.value.asText() }
                val arn = "$projectArn/version/$versionName/${System.currentTimeMillis()}"
                // A new version is TRAINING_COMPLETED at once here; Rekognition begins in
                // TRAINING_IN_PROGRESS and finishes training later.
                projectVersions[arn] = ProjectVersion(projectArn, versionName, "TRAINING_COMPLETED", tags.toMutableMap())
                response.put("ProjectVersionArn", arn)
            }
            "StartProjectVersion" -> {
                val arn = request.requireMember("ProjectVersionArn")
                if (request.path("MinInferenceUnits").asInt(0) < 1) {
                    throw ServiceError("InvalidParameterException", "MinInferenceUnits must be at least 1")
                }
                val version = projectVersions[arn] ?: throw notFound("project version", arn)
                // The status stays STARTING and never reaches RUNNING in this stub.
                version.status = "STARTING"
                response.put("Status", version.status)
            }
            "DeleteProjectVersion" -> {
                val arn = request.requireMember("ProjectVersionArn")
                // The version is removed at once whatever its status; Rekognition will not delete
                // a model that is running or training.
                projectVersions.remove(arn) ?: throw notFound("project version", arn)
                response.put("Status", "DELETING")
            }
            "StartFaceSearch" -> {
                val id = request.requireMember("CollectionId")
                // Only the presence of Bucket and Name is checked and the S3 object is never read,
                // so no analysis runs, unlike Rekognition, which reads the video.
                request.requireVideo()
                if (id !in collections) throw notFound("collection", id)
                response.put("JobId", "job-${++jobCount}")
            }
            "StartPersonTracking" -> {
                request.requireVideo()
                response.put("JobId", "job-${++jobCount}")
            }
            "UntagResource" -> {
                val arn = request.requireMember("ResourceArn")
                request.requireMember("TagKeys")
                // Only project versions can be untagged here; Rekognition also tags collections
                // and stream processors, which this stub answers with ResourceNotFoundException.
                val version = projectVersions[arn] ?: throw notFound("resource", arn)
                request.path("TagKeys").forEach { version.tags.remove(it.asText()) }
            }
            else -> throw ServiceError("UnknownOperationException", "Unknown operation $target")
        }
        return response
    }

    private fun JsonNode.requireMember(name: String): String {
        val value = path(name)
        if (value.isMissingNode || value.isNull || (value.isTextual && value.asText().isEmpty()) || (value.isContainerNode && value.isEmpty)) {
            throw ServiceError("InvalidParameterException", "$name is required")
        }
        return value.asText()
    }

    private fun JsonNode.requireVideo() {
        requireMember("Video")
        path("Video").path("S3Object").let {
            it.requireMember("Bucket")
            it.requireMember("Name")
        }
    }

    private fun notFound(kind: String, id: String) = ServiceError("ResourceNotFoundException", "No $kind $id")

    /** The tags that a project version holds now. */
    fun tagsOf(projectVersionArn: String): Map<String, String>? = synchronized(this) { projectVersions[projectVersionArn]?.tags?.toMap() }

    override fun close() {
        server.stop(0)
    }
}

fun main(args: Array<String>) {
    var port = 8000
    val collections = mutableListOf<String>()
    var index = 0
    while (index < args.size) {
        when (args[index]) {
            "--port" -> port = args[++index].toInt()
            "--collection" -> collections.add(args[++index])
            else -> error("unknown argument ${args[index]}; use --port N and --collection NAME")
        }
        index++
    }
    val service = RekognitionService(port, collections)
    println("Rekognition stand-in listening on ${service.url}")
}
