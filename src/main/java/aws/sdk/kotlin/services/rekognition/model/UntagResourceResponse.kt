/*
 * Output of untagResource. It has no fields, so a caller learns only that the call returned.
 */
package aws.sdk.kotlin.services.rekognition.model

class UntagResourceResponse private constructor(builder: Builder) {
    class Builder {
        fun build(): UntagResourceResponse = UntagResourceResponse(this)
    }
}
