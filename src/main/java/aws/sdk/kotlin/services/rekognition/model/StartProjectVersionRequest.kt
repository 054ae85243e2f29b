/*
 * Input for startProjectVersion: the version ARN and a nullable Int minInferenceUnits, which the
 * example sets to 1.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartProjectVersionRequest private constructor(builder: Builder) {
    val projectVersionArn: String? = builder.projectVersionArn
    val minInferenceUnits: Int? = builder.minInferenceUnits

    class Builder {
        var projectVersionArn: String? = null
        var minInferenceUnits: Int? = null

        fun build(): StartProjectVersionRequest = StartProjectVersionRequest(this)
    }
}
