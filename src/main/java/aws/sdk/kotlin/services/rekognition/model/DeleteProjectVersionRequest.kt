/*
 * Input for deleteProjectVersion, naming the version by projectVersionArn, which the example takes
 * from the createProjectVersion response.
 */
package aws.sdk.kotlin.services.rekognition.model

class DeleteProjectVersionRequest private constructor(builder: Builder) {
    val projectVersionArn: String? = builder.projectVersionArn

    class Builder {
        var projectVersionArn: String? = null

        fun build(): DeleteProjectVersionRequest = DeleteProjectVersionRequest(this)
    }
}
