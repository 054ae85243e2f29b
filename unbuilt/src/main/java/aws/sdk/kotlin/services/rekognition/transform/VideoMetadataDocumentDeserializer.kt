/*
 * Reads a VideoMetadata JSON object from a Deserializer that the caller supplies. Each known key
 * is matched by its descriptor, converted to the builder's type and stored on a builder, which is
 * then built. Because the caller passes in the Deserializer rather than raw bytes, the function
 * reads from whatever position that Deserializer is at.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.VideoColorRange
import aws.sdk.kotlin.services.rekognition.model.VideoMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeVideoMetadataDocument(deserializer: Deserializer): VideoMetadata {
    val builder = VideoMetadata.Builder()

    val CODEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Codec"))
    val COLORRANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ColorRange"))
    // DurationMillis, FrameHeight and FrameWidth are read as Long and FrameRate as Float, matching
    // the SerialKind each descriptor declares.
    val DURATIONMILLIS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("DurationMillis"))
    val FORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Format"))
    val FRAMEHEIGHT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FrameHeight"))
    val FRAMERATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("FrameRate"))
    val FRAMEWIDTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("FrameWidth"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEC_DESCRIPTOR)
        field(COLORRANGE_DESCRIPTOR)
        field(DURATIONMILLIS_DESCRIPTOR)
        field(FORMAT_DESCRIPTOR)
        field(FRAMEHEIGHT_DESCRIPTOR)
        field(FRAMERATE_DESCRIPTOR)
        field(FRAMEWIDTH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CODEC_DESCRIPTOR.index -> builder.codec = deserializeString()
                // ColorRange arrives as a string and is mapped through VideoColorRange.fromValue,
                // so what an unrecognized string becomes depends on that function.
                COLORRANGE_DESCRIPTOR.index -> builder.colorRange = VideoColorRange.fromValue(deserializeString())
                DURATIONMILLIS_DESCRIPTOR.index -> builder.durationMillis = deserializeLong()
                FORMAT_DESCRIPTOR.index -> builder.format = deserializeString()
                FRAMEHEIGHT_DESCRIPTOR.index -> builder.frameHeight = deserializeLong()
                FRAMERATE_DESCRIPTOR.index -> builder.frameRate = deserializeFloat()
                FRAMEWIDTH_DESCRIPTOR.index -> builder.frameWidth = deserializeLong()
                // Keys absent from the payload leave their builder properties untouched, and
                // unknown keys are skipped rather than rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // build runs only after the loop has consumed the whole object, so a payload holding just
    // Codec yields a VideoMetadata with only codec set.
    return builder.build()
}
