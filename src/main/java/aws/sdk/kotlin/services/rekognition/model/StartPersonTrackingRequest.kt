/*
 * Input for startPersonTracking. It carries the same optional token, job tag and notification
 * channel as the face search request, but no collection or threshold, only the video.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartPersonTrackingRequest private constructor(builder: Builder) {
    val clientRequestToken: String? = builder.clientRequestToken
    val jobTag: String? = builder.jobTag
    val notificationChannel: NotificationChannel? = builder.notificationChannel
    val video: Video? = builder.video

    class Builder {
        var clientRequestToken: String? = null
        var jobTag: String? = null
        var notificationChannel: NotificationChannel? = null
        var video: Video? = null

        fun build(): StartPersonTrackingRequest = StartPersonTrackingRequest(this)
    }
}
