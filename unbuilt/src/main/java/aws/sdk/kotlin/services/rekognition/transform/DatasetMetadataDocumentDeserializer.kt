/*
 * Reads one JSON object from a Deserializer into a DatasetMetadata. It declares a descriptor for
 * each of the six known fields, then walks the object's keys in whatever order they arrive. Each
 * known key is converted to its model type and stored on a builder, and unknown keys are skipped.
 * The caller supplies a deserializer already positioned at the object, which lets this function be
 * used for nested values.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DatasetMetadata
import aws.sdk.kotlin.services.rekognition.model.DatasetStatus
import aws.sdk.kotlin.services.rekognition.model.DatasetStatusMessageCode
import aws.sdk.kotlin.services.rekognition.model.DatasetType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeDatasetMetadataDocument(deserializer: Deserializer): DatasetMetadata {
    val builder = DatasetMetadata.Builder()

    // Descriptors are rebuilt on every call, and each field's index comes from its position in
    // OBJ_DESCRIPTOR.
    val CREATIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTimestamp"))
    val DATASETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetArn"))
    val DATASETTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DatasetType"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessage"))
    val STATUSMESSAGECODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusMessageCode"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONTIMESTAMP_DESCRIPTOR)
        field(DATASETARN_DESCRIPTOR)
        field(DATASETTYPE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(STATUSMESSAGECODE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The timestamp is read as text and parsed as epoch seconds, so a value of "1500"
                // becomes an Instant 1500 seconds after the epoch.
                CREATIONTIMESTAMP_DESCRIPTOR.index -> builder.creationTimestamp = deserializeString().let{ Instant.fromEpochSeconds(it) }
                DATASETARN_DESCRIPTOR.index -> builder.datasetArn = deserializeString()
                // Enum-typed fields arrive as strings and are mapped by fromValue; the same
                // pattern applies to status and statusMessageCode.
                DATASETTYPE_DESCRIPTOR.index -> builder.datasetType = deserializeString().let{ DatasetType.fromValue(it) }
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let{ DatasetStatus.fromValue(it) }
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                STATUSMESSAGECODE_DESCRIPTOR.index -> builder.statusMessageCode = deserializeString().let{ DatasetStatusMessageCode.fromValue(it) }
                // null means the object has no more keys; any key absent from the input leaves its
                // builder property unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
