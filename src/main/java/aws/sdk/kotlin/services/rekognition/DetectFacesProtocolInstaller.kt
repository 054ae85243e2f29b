package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/*
 * Installs protocol and shape-specific details for the DetectFaces operation.
 */
internal object DetectFacesProtocolInstaller : (AwsJsonProtocol.Config) -> Unit {
    override fun invoke(install: AwsJsonProtocol.Config) {
        // Overwrites any serviceShapeName or version already set on the config.
        install.serviceShapeName = "RekognitionService"
        install.version = "1.1"
    }
}
