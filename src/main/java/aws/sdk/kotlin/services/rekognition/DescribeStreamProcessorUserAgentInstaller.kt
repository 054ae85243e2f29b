/*
 * As a UserAgent.Config consumer, it sets staticMetadata to the same awsUserAgentMetadata other
 * installers use.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeStreamProcessorUserAgentInstaller : (UserAgent.Config) -> Unit {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
