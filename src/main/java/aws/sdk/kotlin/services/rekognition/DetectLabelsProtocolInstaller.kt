package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DetectLabels operation.
 */
internal object DetectLabelsProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Must equal the values in the sibling protocol installers, such as DetectFaces.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
