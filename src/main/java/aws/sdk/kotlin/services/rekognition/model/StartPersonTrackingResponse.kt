/*
 * Output of startPersonTracking; its nullable jobId is printed by the example.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartPersonTrackingResponse private constructor(builder: Builder) {
    val jobId: String? = builder.jobId

    class Builder {
        var jobId: String? = null

        fun build(): StartPersonTrackingResponse = StartPersonTrackingResponse(this)
    }
}
