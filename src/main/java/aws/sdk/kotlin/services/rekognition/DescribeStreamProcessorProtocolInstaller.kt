package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DescribeStreamProcessor operation.
 */
internal object DescribeStreamProcessorProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Changing either value here alone would make this operation differ from its sibling
        // installers.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
