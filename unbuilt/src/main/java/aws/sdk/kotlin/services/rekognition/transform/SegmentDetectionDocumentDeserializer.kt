/*
 * Reads one JSON object into a SegmentDetection and returns it. Twelve keys map onto the builder:
 * frame numbers, durations and millisecond times as Longs, SMPTE timecodes as strings, Type as a
 * SegmentType, and two nested objects read by their own document readers. The descriptors are
 * rebuilt on every call and grouped into one object descriptor. The struct is then walked key by
 * key until findNextFieldIndex returns null, and only then is the builder built.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.SegmentDetection
import aws.sdk.kotlin.services.rekognition.model.SegmentType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeSegmentDetectionDocument(deserializer: Deserializer): SegmentDetection {
    // Every key absent from the input leaves its builder property unset in the result.
    val builder = SegmentDetection.Builder()
    val DURATIONFRAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DurationFrames"))
    val DURATIONMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DurationMillis"))
    val DURATIONSMPTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DurationSMPTE"))
    val ENDFRAMENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EndFrameNumber"))
    val ENDTIMECODESMPTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndTimecodeSMPTE"))
    val ENDTIMESTAMPMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("EndTimestampMillis"))
    val SHOTSEGMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ShotSegment"))
    val STARTFRAMENUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StartFrameNumber"))
    val STARTTIMECODESMPTE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StartTimecodeSMPTE"))
    val STARTTIMESTAMPMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StartTimestampMillis"))
    val TECHNICALCUESEGMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TechnicalCueSegment"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DURATIONFRAMES_DESCRIPTOR)
        field(DURATIONMILLIS_DESCRIPTOR)
        field(DURATIONSMPTE_DESCRIPTOR)
        field(ENDFRAMENUMBER_DESCRIPTOR)
        field(ENDTIMECODESMPTE_DESCRIPTOR)
        field(ENDTIMESTAMPMILLIS_DESCRIPTOR)
        field(SHOTSEGMENT_DESCRIPTOR)
        field(STARTFRAMENUMBER_DESCRIPTOR)
        field(STARTTIMECODESMPTE_DESCRIPTOR)
        field(STARTTIMESTAMPMILLIS_DESCRIPTOR)
        field(TECHNICALCUESEGMENT_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Each branch reads exactly one value, so the stream stays aligned for the next
    // findNextFieldIndex call. An unrecognized key is consumed by skipValue instead of failing the
    // whole read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DURATIONFRAMES_DESCRIPTOR.index -> builder.durationFrames = deserializeLong()
                DURATIONMILLIS_DESCRIPTOR.index -> builder.durationMillis = deserializeLong()
                DURATIONSMPTE_DESCRIPTOR.index -> builder.durationSmpte = deserializeString()
                ENDFRAMENUMBER_DESCRIPTOR.index -> builder.endFrameNumber = deserializeLong()
                ENDTIMECODESMPTE_DESCRIPTOR.index -> builder.endTimecodeSmpte = deserializeString()
                ENDTIMESTAMPMILLIS_DESCRIPTOR.index -> builder.endTimestampMillis = deserializeLong()
                // The nested object is read by handing the same outer deserializer to its own
                // reader, which consumes that object's value at this point before the loop
                // resumes.
                SHOTSEGMENT_DESCRIPTOR.index -> builder.shotSegment = deserializeShotSegmentDocument(deserializer)
                STARTFRAMENUMBER_DESCRIPTOR.index -> builder.startFrameNumber = deserializeLong()
                STARTTIMECODESMPTE_DESCRIPTOR.index -> builder.startTimecodeSmpte = deserializeString()
                STARTTIMESTAMPMILLIS_DESCRIPTOR.index -> builder.startTimestampMillis = deserializeLong()
                // Same pattern as ShotSegment: a separate reader builds the nested
                // TechnicalCueSegment from the current position of the shared deserializer.
                TECHNICALCUESEGMENT_DESCRIPTOR.index -> builder.technicalCueSegment = deserializeTechnicalCueSegmentDocument(deserializer)
                // The raw string is converted with SegmentType.fromValue, the same conversion the
                // SegmentTypeInfo reader applies to its Type key.
                TYPE_DESCRIPTOR.index -> builder.type = SegmentType.fromValue(deserializeString())
                // The null index marks the end of the object, and this labeled break is the only
                // exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
