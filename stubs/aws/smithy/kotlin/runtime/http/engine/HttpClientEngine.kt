// Stand-in for the runtime's HTTP engine: sends each request to one endpoint with the JDK's HTTP client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.net.http.HttpResponse as JdkHttpResponse

class HttpClientEngine(private val endpointUrl: String) : Closeable {
    private val executor = Executors.newCachedThreadPool()
    private val client = HttpClient.newBuilder().executor(executor).build()

    suspend fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        // Sends to the fixed endpointUrl plus the path; the library's engines take the host from
        // the request.
        val builder = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.path))
            .method(request.method.name, HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
        request.headers.entries.forEach { builder.header(it.key, it.value) }
        val response = suspendCoroutine { continuation ->
            client.sendAsync(builder.build(), JdkHttpResponse.BodyHandlers.ofByteArray()).whenComplete { result, error ->
                if (error != null) continuation.resumeWithException(error) else continuation.resume(result)
            }
        }
        val headers = Headers()
        // Only the first value of each header is kept.
        response.headers().map().forEach { (name, values) -> headers[name] = values.first() }
        return HttpResponse(HttpStatusCode(response.statusCode()), headers, ByteArrayContent(response.body()))
    }

    override fun close() {
        executor.shutdown()
    }
}
