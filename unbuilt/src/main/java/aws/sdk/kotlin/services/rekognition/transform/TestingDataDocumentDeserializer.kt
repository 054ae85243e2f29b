/*
 * Reads a TestingData object from JSON in the same Assets and AutoCreate layout that
 * serializeTestingDataDocument writes. Each field is matched by descriptor index. Assets are
 * gathered into a list through deserializeAssetDocument, and the filled builder is returned once
 * the object runs out of fields.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.Asset
import aws.sdk.kotlin.services.rekognition.model.TestingData
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTestingDataDocument(deserializer: Deserializer): TestingData {
    val builder = TestingData.Builder()

    val ASSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Assets"))
    val AUTOCREATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoCreate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSETS_DESCRIPTOR)
        field(AUTOCREATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list and its elements are read through the outer deserializer passed to this
                // function, not through the struct receiver.
                ASSETS_DESCRIPTOR.index -> builder.assets = deserializer.deserializeList(ASSETS_DESCRIPTOR) {
                    val col0 = mutableListOf<Asset>()
                    while (hasNextElement()) {
                        // Null entries are consumed and dropped rather than stored, so an input of
                        // [a, null, b] yields a two-element list.
                        val el0 = if (nextHasValue()) {
                            deserializeAssetDocument(deserializer)
                        } else {
                            deserializeNull()
                            continue
                        }
                        col0.add(el0)
                    }
                    col0
                }

                // Any boolean present is kept here, including false, whereas the serializer writes
                // the key only when it is true.
                AUTOCREATE_DESCRIPTOR.index -> builder.autoCreate = deserializeBoolean()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
