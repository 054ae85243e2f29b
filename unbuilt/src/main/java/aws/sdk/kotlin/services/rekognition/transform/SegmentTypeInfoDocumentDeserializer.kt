/*
 * Reads one JSON object into a SegmentTypeInfo, taking ModelVersion as a string and Type as a
 * SegmentType. Any other key is skipped. It follows the same descriptor-and-loop pattern as the
 * SegmentDetection reader.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.SegmentType
import aws.sdk.kotlin.services.rekognition.model.SegmentTypeInfo
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentTypeInfoDocument(deserializer: Deserializer): SegmentTypeInfo {
    val builder = SegmentTypeInfo.Builder()
    val MODELVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ModelVersion"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MODELVERSION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MODELVERSION_DESCRIPTOR.index -> builder.modelVersion = deserializeString()
                // A repeated Type key replaces the earlier value, since each occurrence reassigns
                // the builder property.
                TYPE_DESCRIPTOR.index -> builder.type = SegmentType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // If neither key was present, the result is built with both properties unset.
    return builder.build()
}
