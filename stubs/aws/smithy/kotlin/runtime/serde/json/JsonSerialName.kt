// Stand-in for the runtime's JSON name trait.
package aws.smithy.kotlin.runtime.serde.json

class JsonSerialName(val name: String)
