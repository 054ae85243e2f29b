/*
 * Wraps one GroundTruthManifest; serializeAssetDocument writes it as a nested JSON object.
 */
package aws.sdk.kotlin.services.rekognition.model

class Asset private constructor(builder: Builder) {
    val groundTruthManifest: GroundTruthManifest? = builder.groundTruthManifest

    class Builder {
        var groundTruthManifest: GroundTruthManifest? = null

        fun build(): Asset = Asset(this)
    }
}
