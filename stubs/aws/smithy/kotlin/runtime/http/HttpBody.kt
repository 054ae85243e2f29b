// Stand-in for the runtime's HTTP body: empty, or bytes held in memory.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.content.ByteArrayContent

abstract class HttpBody {
    object Empty : HttpBody()
}

/**
 * The whole body, or null when it holds no bytes.
 */
suspend fun HttpBody.readAll(): ByteArray? = (this as? ByteArrayContent)?.bytes?.takeIf { it.isNotEmpty() }
