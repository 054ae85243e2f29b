// Stand-in for the runtime's static user-agent metadata.
package aws.sdk.kotlin.runtime.http

class AwsUserAgentMetadata(val serviceId: String, val version: String) {
    val userAgent: String get() = "$serviceId/$version"
}
