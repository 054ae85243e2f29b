/*
 * Output of deleteProjectVersion. status is a ProjectVersionStatus whose toString gives the wire
 * string, and that string is what the example prints.
 */
package aws.sdk.kotlin.services.rekognition.model

class DeleteProjectVersionResponse private constructor(builder: Builder) {
    val status: ProjectVersionStatus? = builder.status

    class Builder {
        var status: ProjectVersionStatus? = null

        fun build(): DeleteProjectVersionResponse = DeleteProjectVersionResponse(this)
    }
}
