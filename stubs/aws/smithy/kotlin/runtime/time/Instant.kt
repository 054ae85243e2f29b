// Stand-in for the runtime's instant, over java.time.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

class Instant(val value: java.time.Instant) {
    override fun toString(): String = value.toString()

    companion object {
        /** Reads epoch seconds with an optional fraction, such as "1765999999.123". */
        fun fromEpochSeconds(text: String): Instant {
            val seconds = BigDecimal(text)
            val whole = seconds.toBigInteger().toLong()
            val nanos = seconds.subtract(BigDecimal(whole)).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole, nanos))
        }
    }
}
