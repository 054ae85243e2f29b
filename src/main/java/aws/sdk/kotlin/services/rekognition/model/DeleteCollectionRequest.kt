/*
 * Input for deleteCollection. Its serializer writes collectionId as the JSON key CollectionId and
 * leaves the key out when the value is null.
 */
package aws.sdk.kotlin.services.rekognition.model

class DeleteCollectionRequest private constructor(builder: Builder) {
    val collectionId: String? = builder.collectionId

    class Builder {
        var collectionId: String? = null

        fun build(): DeleteCollectionRequest = DeleteCollectionRequest(this)
    }
}
