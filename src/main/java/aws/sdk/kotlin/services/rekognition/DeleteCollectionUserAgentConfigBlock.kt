/*
 * Assigns the shared awsUserAgentMetadata value to a UserAgent config's staticMetadata on every
 * invocation.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.middleware.UserAgent.Config

internal object DeleteCollectionUserAgentConfigBlock : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
