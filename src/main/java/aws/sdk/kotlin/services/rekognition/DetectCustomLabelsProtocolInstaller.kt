package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DetectCustomLabels operation.
 */
internal object DetectCustomLabelsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // These are plain assignments, so repeated invocation leaves the config unchanged.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
