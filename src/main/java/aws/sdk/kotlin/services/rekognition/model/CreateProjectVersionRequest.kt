/*
 * Input for createProjectVersion. The private constructor reads each Builder field once, so
 * setting a Builder field afterwards does not change a request already built. Every field is
 * nullable and defaults to null; kmsKeyId is the only one the example leaves unset.
 */
package aws.sdk.kotlin.services.rekognition.model

class CreateProjectVersionRequest private constructor(builder: Builder) {
    val projectArn: String? = builder.projectArn
    val versionName: String? = builder.versionName
    val outputConfig: OutputConfig? = builder.outputConfig
    val trainingData: TrainingData? = builder.trainingData
    val testingData: TestingData? = builder.testingData
    val tags: Map<String, String>? = builder.tags
    val kmsKeyId: String? = builder.kmsKeyId

    class Builder {
        var projectArn: String? = null
        var versionName: String? = null
        var outputConfig: OutputConfig? = null
        var trainingData: TrainingData? = null
        var testingData: TestingData? = null
        var tags: Map<String, String>? = null
        var kmsKeyId: String? = null

        fun build(): CreateProjectVersionRequest = CreateProjectVersionRequest(this)
    }
}
