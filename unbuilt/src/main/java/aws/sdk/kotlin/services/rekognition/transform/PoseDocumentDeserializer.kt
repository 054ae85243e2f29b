/*
 * Reads a JSON object holding float Pitch, Roll and Yaw into a Pose through its builder, using the
 * same loop as the Point reader: each key found is matched against the descriptor indices until
 * findNextFieldIndex reports the end of the object.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Pose
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePoseDocument(deserializer: Deserializer): Pose {
    val builder = Pose.Builder()
    val PITCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Pitch"))
    val ROLL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Roll"))
    val YAW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Yaw"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PITCH_DESCRIPTOR)
        field(ROLL_DESCRIPTOR)
        field(YAW_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys missing from the input are never assigned on the builder, unknown keys are
            // skipped, and a repeated key overwrites the earlier value, so {"Yaw":1,"Yaw":2} gives
            // yaw 2.
            when(findNextFieldIndex()) {
                PITCH_DESCRIPTOR.index -> builder.pitch = deserializeFloat()
                ROLL_DESCRIPTOR.index -> builder.roll = deserializeFloat()
                YAW_DESCRIPTOR.index -> builder.yaw = deserializeFloat()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
