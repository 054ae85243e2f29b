package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DeleteStreamProcessor operation.
 */
internal object DeleteStreamProcessorProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Both values must match the service's JSON protocol and do not depend on the operation.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
