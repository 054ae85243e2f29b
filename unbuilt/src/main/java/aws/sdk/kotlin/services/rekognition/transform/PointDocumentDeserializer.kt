/*
 * Reads a JSON object holding float X and Y into a Point through its builder, matching each key to
 * a descriptor index until the object ends and ignoring keys it does not know.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Point
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePointDocument(deserializer: Deserializer): Point {
    val builder = Point.Builder()
    val X_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("X"))
    val Y_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Y"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(X_DESCRIPTOR)
        field(Y_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                X_DESCRIPTOR.index -> builder.x = deserializeFloat()
                Y_DESCRIPTOR.index -> builder.y = deserializeFloat()
                // Unmatched keys fall through to skipValue, so an input of {"X":1,"Z":2} yields a
                // Point with only x assigned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
