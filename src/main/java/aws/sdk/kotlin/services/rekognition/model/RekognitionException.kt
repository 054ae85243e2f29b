package aws.sdk.kotlin.services.rekognition.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * The base of every error this client throws; a code that no operation models comes back as this class itself.
 */
open class RekognitionException(message: String?, cause: Throwable?) : AwsServiceException(message, cause) {
    constructor(message: String?) : this(message, null)
}
