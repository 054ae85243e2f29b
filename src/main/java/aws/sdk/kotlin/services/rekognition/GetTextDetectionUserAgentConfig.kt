/*
 * Invoked as a function, sets a UserAgent config's static metadata to the shared
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object GetTextDetectionUserAgentConfig : (UserAgent.Config) -> Unit {
    override operator fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
