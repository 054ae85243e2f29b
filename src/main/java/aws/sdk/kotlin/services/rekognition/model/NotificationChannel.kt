/*
 * Pairs an SNS topic ARN with a role ARN. Both start video requests accept one, and the example
 * sends neither.
 */
package aws.sdk.kotlin.services.rekognition.model

class NotificationChannel private constructor(builder: Builder) {
    val snsTopicArn: String? = builder.snsTopicArn
    val roleArn: String? = builder.roleArn

    class Builder {
        var snsTopicArn: String? = null
        var roleArn: String? = null

        fun build(): NotificationChannel = NotificationChannel(this)
    }
}
