/*
 * Output of deleteCollection, carrying a nullable Int statusCode that the example prints after the
 * delete.
 */
package aws.sdk.kotlin.services.rekognition.model

class DeleteCollectionResponse private constructor(builder: Builder) {
    val statusCode: Int? = builder.statusCode

    class Builder {
        var statusCode: Int? = null

        fun build(): DeleteCollectionResponse = DeleteCollectionResponse(this)
    }
}
