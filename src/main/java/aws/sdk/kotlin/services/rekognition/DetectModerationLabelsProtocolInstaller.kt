package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DetectModerationLabels operation.
 */
internal object DetectModerationLabelsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // The version string selects JSON protocol 1.1; keep it in step with the sibling
        // installers.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
