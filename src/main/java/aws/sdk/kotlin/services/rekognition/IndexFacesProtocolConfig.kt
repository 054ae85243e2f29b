/*
 * Invoked as a function, fills an AwsJsonProtocol config with the RekognitionService shape name
 * and version "1.1".
 */
package aws.sdk.kotlin.services.rekognition

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object IndexFacesProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
    override operator fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "RekognitionService"
        config.version = "1.1"
    }
}
