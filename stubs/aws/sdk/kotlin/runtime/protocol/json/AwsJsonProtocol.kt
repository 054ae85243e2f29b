// Stand-in for the runtime's JSON protocol middleware: names the operation in X-Amz-Target and sets the content type.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.Feature
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class AwsJsonProtocol(configure: (Config) -> Unit) : Feature {
    class Config {
        var serviceShapeName: String? = null
        var version: String? = null
    }

    private val config = Config().also(configure)

    override fun modify(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "${config.serviceShapeName}.${context.operationName}"
        request.headers.setMissing("Content-Type", "application/x-amz-json-${config.version}")
    }
}
