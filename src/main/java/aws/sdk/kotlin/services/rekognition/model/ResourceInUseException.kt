/*
 * Service error built field by field. Setting a Builder field after build does not change an
 * exception already built.
 */
package aws.sdk.kotlin.services.rekognition.model

class ResourceInUseException private constructor(builder: Builder) : RekognitionException(builder.message) {
    val code: String? = builder.code
    val logref: String? = builder.logref

    class Builder {
        var code: String? = null
        var logref: String? = null
        var message: String? = null

        fun build(): ResourceInUseException = ResourceInUseException(this)
    }
}
