/*
 * Input for describeCollection. The example builds one with collectionId faces and sends it twice,
 * once before and once after deleting the collection.
 */
package aws.sdk.kotlin.services.rekognition.model

class DescribeCollectionRequest private constructor(builder: Builder) {
    val collectionId: String? = builder.collectionId

    class Builder {
        var collectionId: String? = null

        fun build(): DescribeCollectionRequest = DescribeCollectionRequest(this)
    }
}
