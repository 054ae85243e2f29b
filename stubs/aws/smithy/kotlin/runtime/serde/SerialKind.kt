// Stand-in for the runtime's serial kinds: the kinds of value a field descriptor can name.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind {
    String, Integer, Long, Float, Boolean, Struct, List, Map, Timestamp
}
