// Stand-in for the runtime's response deserializer contract.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpDeserialize<O> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): O
}
