/*
 * Output of startFaceSearch. Its nullable jobId names the started job and is all the example
 * prints.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartFaceSearchResponse private constructor(builder: Builder) {
    val jobId: String? = builder.jobId

    class Builder {
        var jobId: String? = null

        fun build(): StartFaceSearchResponse = StartFaceSearchResponse(this)
    }
}
