// Stand-in for the runtime's HTTP method: only the method the operations use.
package aws.smithy.kotlin.runtime.http

enum class HttpMethod {
    POST
}
