// Stand-in for the runtime's user-agent middleware: sets User-Agent from the configured metadata.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class UserAgent(configure: (Config) -> Unit) : Feature {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }

    private val config = Config().also(configure)

    override fun modify(context: ExecutionContext, request: HttpRequestBuilder) {
        // Only User-Agent is set, from the metadata alone; the SDK's middleware also sets
        // x-amz-user-agent.
        config.staticMetadata?.let { request.headers["User-Agent"] = it.userAgent }
    }
}
