/*
 * Writes a Point as a JSON object with X and Y keys, the same key names that
 * deserializePointDocument reads, so a written point can be read back.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Point
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializePointDocument(serializer: Serializer, input: Point) {
    val X_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("X"))
    val Y_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Y"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(X_DESCRIPTOR)
        field(Y_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null coordinate is left out rather than written as a JSON null, so a Point with only y
        // set emits just the Y key.
        input.x?.let { field(X_DESCRIPTOR, it) }
        input.y?.let { field(Y_DESCRIPTOR, it) }
    }
}
