// Stand-in for the runtime's JSON error reader: finds the error code and message of a failed call.
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.AwsErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.databind.ObjectMapper

object RestJsonErrorDeserializer {
    private val mapper = ObjectMapper()

    /** Throws when [payload] is not JSON. */
    fun deserialize(headers: Headers, payload: ByteArray?): AwsErrorDetails {
        val body = payload?.let { mapper.readTree(it) }
        val code = headers["X-Amzn-ErrorType"] ?: body?.get("__type")?.asText() ?: body?.get("code")?.asText()
        val message = (body?.get("message") ?: body?.get("Message"))?.asText()
        return AwsErrorDetails(code?.substringAfter('#')?.substringBefore(':'), message)
    }
}
