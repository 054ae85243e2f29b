// Stand-in for the runtime's operation runner: serialize, apply the installed features, send, deserialize.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine

class SdkHttpOperation<I, O>(
    private val context: ExecutionContext,
    private val serializer: HttpSerialize<I>,
    private val deserializer: HttpDeserialize<O>,
) {
    private val features = mutableListOf<Feature>()

    fun install(feature: Feature) {
        features.add(feature)
    }

    suspend fun roundTrip(engine: HttpClientEngine, input: I): O {
        val request = serializer.serialize(context, input)
        // Features edit the request in install order, not in the library's pipeline phases.
        features.forEach { it.modify(context, request) }
        return deserializer.deserialize(context, engine.roundTrip(request))
    }
}
