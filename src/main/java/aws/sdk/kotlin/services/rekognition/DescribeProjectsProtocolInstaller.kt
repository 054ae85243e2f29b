package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DescribeProjects operation.
 */
internal object DescribeProjectsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // This is the service's shape name, not this operation's name.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
