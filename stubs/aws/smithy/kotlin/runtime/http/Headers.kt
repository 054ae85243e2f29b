// Stand-in for the runtime's HTTP headers: one value a name, names matched without regard to case.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    val entries: Set<Map.Entry<String, String>> get() = values.entries

    operator fun get(name: String): String? = values[name]

    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
