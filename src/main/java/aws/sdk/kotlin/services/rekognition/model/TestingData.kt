/*
 * Holds a list of testing assets plus a nullable autoCreate flag. The example passes the same
 * asset used for training and leaves autoCreate null.
 */
package aws.sdk.kotlin.services.rekognition.model

class TestingData private constructor(builder: Builder) {
    val assets: List<Asset>? = builder.assets
    val autoCreate: Boolean? = builder.autoCreate

    class Builder {
        var assets: List<Asset>? = null
        var autoCreate: Boolean? = null

        fun build(): TestingData = TestingData(this)
    }
}
