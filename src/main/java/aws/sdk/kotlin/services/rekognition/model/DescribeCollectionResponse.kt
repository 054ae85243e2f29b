/*
 * Output of describeCollection, holding the collection ARN, the creation time as a smithy Instant,
 * the face count as a Long and the face model version. Each field is nullable, and the example's
 * string template prints a missing one as null.
 */
package aws.sdk.kotlin.services.rekognition.model

import aws.smithy.kotlin.runtime.time.Instant

class DescribeCollectionResponse private constructor(builder: Builder) {
    val collectionArn: String? = builder.collectionArn
    val creationTimestamp: Instant? = builder.creationTimestamp
    val faceCount: Long? = builder.faceCount
    val faceModelVersion: String? = builder.faceModelVersion

    class Builder {
        var collectionArn: String? = null
        var creationTimestamp: Instant? = null
        var faceCount: Long? = null
        var faceModelVersion: String? = null

        fun build(): DescribeCollectionResponse = DescribeCollectionResponse(this)
    }
}
