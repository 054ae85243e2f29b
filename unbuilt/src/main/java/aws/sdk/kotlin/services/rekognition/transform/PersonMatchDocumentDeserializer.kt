/*
 * Reads one JSON object into a PersonMatch, storing each recognised field on a builder as it is
 * met, so the input's field order does not matter. FaceMatches is a list whose elements are each
 * read by deserializeFaceMatchDocument, Person is a nested object read by
 * deserializePersonDetailDocument, and Timestamp is read as a long. build runs only after the
 * whole object has been consumed.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.FaceMatch
import aws.sdk.kotlin.services.rekognition.model.PersonMatch
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePersonMatchDocument(deserializer: Deserializer): PersonMatch {
    val builder = PersonMatch.Builder()
    val FACEMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FaceMatches"))
    val PERSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Person"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Timestamp"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FACEMATCHES_DESCRIPTOR)
        field(PERSON_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                FACEMATCHES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<FaceMatch>()
                    deserializer.deserializeList(FACEMATCHES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element is consumed and dropped, not added, so an input list
                            // of [a, null, b] yields two face matches.
                            val el0 = if (nextHasValue()) { deserializeFaceMatchDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                    }
                    // The list is assigned only after it is fully read, and a repeated FaceMatches
                    // key replaces the earlier list rather than adding to it.
                    builder.faceMatches = col0
                }
                PERSON_DESCRIPTOR.index -> builder.person = deserializePersonDetailDocument(deserializer)
                TIMESTAMP_DESCRIPTOR.index -> builder.timestamp = deserializeLong()
                // findNextFieldIndex gives null once the object ends; keys that match no
                // descriptor go to skipValue, so unexpected fields are stepped over instead of
                // stopping the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
