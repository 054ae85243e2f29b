/*
 * Writes a TestingData value as a JSON object with an Assets array and an AutoCreate flag, using
 * descriptors built on each call. Each asset is handed to serializeAssetDocument, so the layout of
 * an asset is decided there.
 */
package aws.sdk.kotlin.services.rekognition.transform

import aws.sdk.kotlin.services.rekognition.model.TestingData
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTestingDataDocument(serializer: Serializer, input: TestingData) {
    val ASSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Assets"))
    val AUTOCREATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoCreate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSETS_DESCRIPTOR)
        field(AUTOCREATE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null asset list leaves the Assets key out entirely.
        input.assets?.let {
            listField(ASSETS_DESCRIPTOR) {
                for (element0 in it) {
                    serializeSdkSerializable(element0.asSdkSerializable(::serializeAssetDocument))
                }
            }
        }
        // AutoCreate is written only when it is true, so false and null both leave the key out.
        if(input.autoCreate == true) {
            field(AUTOCREATE_DESCRIPTOR, input.autoCreate)
        }
    }
}
