/*
 * Reads a JSON object of four integer counters into a DatasetStats. It registers a descriptor for
 * each counter, then loops over the object's keys. Each matching key is read as an Int and set on
 * a builder. Unknown keys are skipped, and the builder is built once the object ends.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.DatasetStats
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDatasetStatsDocument(deserializer: Deserializer): DatasetStats {
    val builder = DatasetStats.Builder()

    // All four fields are declared as integers, so a non-numeric value for any of them fails
    // inside deserializeInt rather than being skipped.
    val ERRORENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ErrorEntries"))
    val LABELEDENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LabeledEntries"))
    val TOTALENTRIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalEntries"))
    val TOTALLABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TotalLabels"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORENTRIES_DESCRIPTOR)
        field(LABELEDENTRIES_DESCRIPTOR)
        field(TOTALENTRIES_DESCRIPTOR)
        field(TOTALLABELS_DESCRIPTOR)
    }

    // For {"TotalEntries":10,"ErrorEntries":2}, totalEntries becomes 10 and errorEntries becomes
    // 2, while labeledEntries and totalLabels stay unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ERRORENTRIES_DESCRIPTOR.index -> builder.errorEntries = deserializeInt()
                LABELEDENTRIES_DESCRIPTOR.index -> builder.labeledEntries = deserializeInt()
                TOTALENTRIES_DESCRIPTOR.index -> builder.totalEntries = deserializeInt()
                TOTALLABELS_DESCRIPTOR.index -> builder.totalLabels = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
