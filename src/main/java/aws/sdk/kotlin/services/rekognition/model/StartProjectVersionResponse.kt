/*
 * Output of startProjectVersion. Its nullable status prints as the wire string through
 * ProjectVersionStatus.toString.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartProjectVersionResponse private constructor(builder: Builder) {
    val status: ProjectVersionStatus? = builder.status

    class Builder {
        var status: ProjectVersionStatus? = null

        fun build(): StartProjectVersionResponse = StartProjectVersionResponse(this)
    }
}
