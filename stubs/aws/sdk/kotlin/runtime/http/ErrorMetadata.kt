// Stand-in for the runtime's error helpers that every operation's error function calls.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * A response like this one whose body holds [payload], so that it can be read again.
 */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { ByteArrayContent(it) } ?: HttpBody.Empty)

fun AwsServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: AwsErrorDetails? = null) {
    errorCode = errorDetails?.code
    errorMessage = errorDetails?.message
    statusCode = response.status.value
    requestId = response.headers["x-amzn-requestid"]
}
