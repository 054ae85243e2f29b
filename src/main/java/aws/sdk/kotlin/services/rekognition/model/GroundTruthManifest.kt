/*
 * Wraps the S3Object that locates a manifest; Asset holds one, and serializeAssetDocument writes
 * it under GroundTruthManifest.
 */
package aws.sdk.kotlin.services.rekognition.model

class GroundTruthManifest private constructor(builder: Builder) {
    val s3Object: S3Object? = builder.s3Object

    class Builder {
        var s3Object: S3Object? = null

        fun build(): GroundTruthManifest = GroundTruthManifest(this)
    }
}
