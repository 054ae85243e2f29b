/*
 * Input for startFaceSearch: the video to scan and the collectionId to match faces against, plus
 * an optional token, match threshold, job tag and notification channel. All default to null, and
 * the example sets only collectionId and video.
 */
package aws.sdk.kotlin.services.rekognition.model

class StartFaceSearchRequest private constructor(builder: Builder) {
    val clientRequestToken: String? = builder.clientRequestToken
    val collectionId: String? = builder.collectionId
    val faceMatchThreshold: Float? = builder.faceMatchThreshold
    val jobTag: String? = builder.jobTag
    val notificationChannel: NotificationChannel? = builder.notificationChannel
    val video: Video? = builder.video

    class Builder {
        var clientRequestToken: String? = null
        var collectionId: String? = null
        var faceMatchThreshold: Float? = null
        var jobTag: String? = null
        var notificationChannel: NotificationChannel? = null
        var video: Video? = null

        fun build(): StartFaceSearchRequest = StartFaceSearchRequest(this)
    }
}
