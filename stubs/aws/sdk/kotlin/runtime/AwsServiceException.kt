// Stand-in for the runtime's service-exception base: what the service said of a failed call.
package aws.sdk.kotlin.runtime

open class AwsServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    var errorCode: String? = null
        internal set
    var errorMessage: String? = null
        internal set
    var statusCode: Int? = null
        internal set
    var requestId: String? = null
        internal set
}
