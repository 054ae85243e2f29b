/*
 * Locates an object by bucket, name and optional version. The example sets only bucket and name,
 * both for the video and for the manifest.
 */
package aws.sdk.kotlin.services.rekognition.model

class S3Object private constructor(builder: Builder) {
    val bucket: String? = builder.bucket
    val name: String? = builder.name
    val version: String? = builder.version

    class Builder {
        var bucket: String? = null
        var name: String? = null
        var version: String? = null

        fun build(): S3Object = S3Object(this)
    }
}
