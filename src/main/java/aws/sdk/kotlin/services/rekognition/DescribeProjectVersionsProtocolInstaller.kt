package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DescribeProjectVersions operation.
 */
internal object DescribeProjectVersionsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // The version is a string, not a number; keep this exact spelling.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
