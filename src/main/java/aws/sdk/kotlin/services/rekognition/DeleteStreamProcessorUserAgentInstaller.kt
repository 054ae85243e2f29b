/*
 * Invoked as a function, sets a UserAgent config's staticMetadata to the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DeleteStreamProcessorUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
