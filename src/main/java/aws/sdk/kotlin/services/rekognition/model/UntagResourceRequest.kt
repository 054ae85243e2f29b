/*
 * Names a resource by ARN and the tag keys to remove from it. The example removes stage and does
 * not name team.
 */
package aws.sdk.kotlin.services.rekognition.model

class UntagResourceRequest private constructor(builder: Builder) {
    val resourceArn: String? = builder.resourceArn
    val tagKeys: List<String>? = builder.tagKeys

    class Builder {
        var resourceArn: String? = null
        var tagKeys: List<String>? = null

        fun build(): UntagResourceRequest = UntagResourceRequest(this)
    }
}
