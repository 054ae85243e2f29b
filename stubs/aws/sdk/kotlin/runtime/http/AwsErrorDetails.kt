// Stand-in for the runtime's parsed error details.
package aws.sdk.kotlin.runtime.http

class AwsErrorDetails(val code: String?, val message: String?)
