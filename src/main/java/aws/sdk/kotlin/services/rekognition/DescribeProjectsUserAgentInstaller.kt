/*
 * Invoked with a UserAgent config, it overwrites that config's staticMetadata with the shared
 * awsUserAgentMetadata.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeProjectsUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
