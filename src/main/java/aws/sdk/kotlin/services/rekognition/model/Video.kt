/*
 * Wraps the S3Object holding a video and is the input for both start calls.
 */
package aws.sdk.kotlin.services.rekognition.model

class Video private constructor(builder: Builder) {
    val s3Object: S3Object? = builder.s3Object

    class Builder {
        var s3Object: S3Object? = null

        fun build(): Video = Video(this)
    }
}
