/*
 * Holds the list of assets to train on; the example passes a single manifest-backed asset.
 */
package aws.sdk.kotlin.services.rekognition.model

class TrainingData private constructor(builder: Builder) {
    val assets: List<Asset>? = builder.assets

    class Builder {
        var assets: List<Asset>? = null

        fun build(): TrainingData = TrainingData(this)
    }
}
