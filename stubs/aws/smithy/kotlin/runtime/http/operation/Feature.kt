// Stand-in for the runtime's middleware contract: a step that changes each request before it is sent.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

interface Feature {
    fun modify(context: ExecutionContext, request: HttpRequestBuilder)
}
