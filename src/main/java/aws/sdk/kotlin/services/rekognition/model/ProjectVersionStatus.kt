/*
 * Closed set of project version states. Each is an object carrying the exact string the service
 * uses, and SdkUnknown covers any other string. fromValue maps wire strings to these objects and
 * toString maps them back, so a known value round-trips to the same singleton.
 */
package aws.sdk.kotlin.services.rekognition.model

sealed class ProjectVersionStatus(val value: String) {
    object TrainingInProgress : ProjectVersionStatus("TRAINING_IN_PROGRESS")
    object TrainingCompleted : ProjectVersionStatus("TRAINING_COMPLETED")
    object TrainingFailed : ProjectVersionStatus("TRAINING_FAILED")
    object Starting : ProjectVersionStatus("STARTING")
    object Running : ProjectVersionStatus("RUNNING")
    object Failed : ProjectVersionStatus("FAILED")
    object Stopping : ProjectVersionStatus("STOPPING")
    object Stopped : ProjectVersionStatus("STOPPED")
    object Deleting : ProjectVersionStatus("DELETING")
    object CopyingInProgress : ProjectVersionStatus("COPYING_IN_PROGRESS")
    object CopyingCompleted : ProjectVersionStatus("COPYING_COMPLETED")
    object CopyingFailed : ProjectVersionStatus("COPYING_FAILED")

    /** A value this client does not know, kept as the service sent it. */
    class SdkUnknown(value: String) : ProjectVersionStatus(value)

    /**
     * Returns the wire string rather than the class name, so printing Running shows RUNNING.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Matching is exact and case-sensitive: RUNNING gives the Running object, while running
         * falls to else. Each unmatched call builds a new SdkUnknown, and since that class defines
         * no equals, two unknowns with the same text are not equal under ==, so compare their
         * value instead.
         */
        fun fromValue(value: String): ProjectVersionStatus = when (value) {
            "TRAINING_IN_PROGRESS" -> TrainingInProgress
            "TRAINING_COMPLETED" -> TrainingCompleted
            "TRAINING_FAILED" -> TrainingFailed
            "STARTING" -> Starting
            "RUNNING" -> Running
            "FAILED" -> Failed
            "STOPPING" -> Stopping
            "STOPPED" -> Stopped
            "DELETING" -> Deleting
            "COPYING_IN_PROGRESS" -> CopyingInProgress
            "COPYING_COMPLETED" -> CopyingCompleted
            "COPYING_FAILED" -> CopyingFailed
            else -> SdkUnknown(value)
        }
    }
}
