package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DescribeCollection operation.
 */
internal object DescribeCollectionProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Uses the same service shape name and JSON version as
        // DeleteStreamProcessorProtocolInstaller; keep them in step.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
