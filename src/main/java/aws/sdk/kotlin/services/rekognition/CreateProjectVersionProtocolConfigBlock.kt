/*
 * Sets an AwsJsonProtocol config's service shape name to RekognitionService and its protocol
 * version to 1.1.
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol.Config

internal object CreateProjectVersionProtocolConfigBlock : (Config) -> Unit {
    override fun invoke(config: Config) {
        config.serviceShapeName = "RekognitionService"
        config.version = "1.1"
    }
}
