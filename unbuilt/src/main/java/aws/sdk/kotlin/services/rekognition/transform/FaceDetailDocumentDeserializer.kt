/*
 * Reads one JSON object into a FaceDetail by filling a FaceDetail.Builder field by field as keys
 * arrive. Each known key is matched through a field descriptor. Struct values are passed to their
 * own deserialize...Document function on the same deserializer, which reads the nested object. The
 * two arrays are rebuilt element by element. Unregistered keys are skipped, keys never seen leave
 * their builder property unset, and the builder is built once the object closes.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Emotion
import aws.sdk.kotlin.services.rekognition.model.FaceDetail
import aws.sdk.kotlin.services.rekognition.model.Landmark
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFaceDetailDocument(deserializer: Deserializer): FaceDetail {
    val builder = FaceDetail.Builder()
    // These descriptors are created anew on every call, and each one pairs a JSON key with its
    // value kind. A key is recognized only if it matches the serial name exactly.
    val AGERANGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AgeRange"))
    val BEARD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Beard"))
    val BOUNDINGBOX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BoundingBox"))
    val CONFIDENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, JsonSerialName("Confidence"))
    val EMOTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Emotions"))
    val EYEGLASSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Eyeglasses"))
    val EYESOPEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EyesOpen"))
    val GENDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Gender"))
    val LANDMARKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Landmarks"))
    val MOUTHOPEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MouthOpen"))
    val MUSTACHE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Mustache"))
    val POSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Pose"))
    val QUALITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Quality"))
    val SMILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Smile"))
    val SUNGLASSES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Sunglasses"))
    // findNextFieldIndex can only return a descriptor's index if that descriptor is registered
    // here. A descriptor left out of this block would never match, so its key would fall through
    // to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGERANGE_DESCRIPTOR)
        field(BEARD_DESCRIPTOR)
        field(BOUNDINGBOX_DESCRIPTOR)
        field(CONFIDENCE_DESCRIPTOR)
        field(EMOTIONS_DESCRIPTOR)
        field(EYEGLASSES_DESCRIPTOR)
        field(EYESOPEN_DESCRIPTOR)
        field(GENDER_DESCRIPTOR)
        field(LANDMARKS_DESCRIPTOR)
        field(MOUTHOPEN_DESCRIPTOR)
        field(MUSTACHE_DESCRIPTOR)
        field(POSE_DESCRIPTOR)
        field(QUALITY_DESCRIPTOR)
        field(SMILE_DESCRIPTOR)
        field(SUNGLASSES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads one key. If a key appears twice, its branch runs twice, so the later
            // value replaces the earlier one in the builder.
            when (findNextFieldIndex()) {
                // The nested deserializer shares this deserializer instance and consumes the whole
                // nested object before the loop asks for the next key.
                AGERANGE_DESCRIPTOR.index -> builder.ageRange = deserializeAgeRangeDocument(deserializer)
                
                BEARD_DESCRIPTOR.index -> builder.beard = deserializeBeardDocument(deserializer)
                
                BOUNDINGBOX_DESCRIPTOR.index -> builder.boundingBox = deserializeBoundingBoxDocument(deserializer)
                
                CONFIDENCE_DESCRIPTOR.index -> builder.confidence = deserializeFloat()
                
                // Null entries are consumed and dropped, so the JSON array [e1, null, e2] yields a
                // list of two Emotion values. An empty array yields an empty list, not an unset
                // property.
                EMOTIONS_DESCRIPTOR.index -> builder.emotions = deserializeList(EMOTIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<Emotion>()
                    loop@while (hasNextElement()) {
                        when {
                            nextHasValue() -> {
                                val el0 = deserializeEmotionDocument(deserializer)
                                col0.add(el0)
                            }
                            else -> deserializeNull()
                        }
                    }
                    col0
                }
                
                EYEGLASSES_DESCRIPTOR.index -> builder.eyeglasses = deserializeEyeglassesDocument(deserializer)
                
                EYESOPEN_DESCRIPTOR.index -> builder.eyesOpen = deserializeEyeOpenDocument(deserializer)
                
                GENDER_DESCRIPTOR.index -> builder.gender = deserializeGenderDocument(deserializer)
                
                // Landmarks follow the same rule as Emotions: nulls are skipped and the remaining
                // values keep their array order.
                LANDMARKS_DESCRIPTOR.index -> builder.landmarks = deserializeList(LANDMARKS_DESCRIPTOR) {
                    val col0 = mutableListOf<Landmark>()
                    loop@while (hasNextElement()) {
                        when {
                            nextHasValue() -> {
                                val el0 = deserializeLandmarkDocument(deserializer)
                                col0.add(el0)
                            }
                            else -> deserializeNull()
                        }
                    }
                    col0
                }
                
                MOUTHOPEN_DESCRIPTOR.index -> builder.mouthOpen = deserializeMouthOpenDocument(deserializer)
                
                MUSTACHE_DESCRIPTOR.index -> builder.mustache = deserializeMustacheDocument(deserializer)
                
                POSE_DESCRIPTOR.index -> builder.pose = deserializePoseDocument(deserializer)
                
                QUALITY_DESCRIPTOR.index -> builder.quality = deserializeImageQualityDocument(deserializer)
                
                SMILE_DESCRIPTOR.index -> builder.smile = deserializeSmileDocument(deserializer)
                
                SUNGLASSES_DESCRIPTOR.index -> builder.sunglasses = deserializeSunglassesDocument(deserializer)
                
                // null marks the end of the object and is the only way out of the loop. Any result
                // no branch claims is skipped, so unknown keys don't stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Absent keys keep whatever the builder holds by default.
    return builder.build()
}
