/*
 * Names the S3 bucket and key prefix for createProjectVersion output; the example uses bucket
 * output with prefix doors/.
 */
package aws.sdk.kotlin.services.rekognition.model

class OutputConfig private constructor(builder: Builder) {
    val s3Bucket: String? = builder.s3Bucket
    val s3KeyPrefix: String? = builder.s3KeyPrefix

    class Builder {
        var s3Bucket: String? = null
        var s3KeyPrefix: String? = null

        fun build(): OutputConfig = OutputConfig(this)
    }
}
