/*
 * Adds inc to a numeric string, reading unparsable text as 0 and clamping negative sums to 0.
 */
package ch.valneza.unitysdk.misc.extensions

fun String.increment(inc: Int): String {
    val int = try {
        this.toInt()
    } catch (e: NumberFormatException) {
        0
    }
    val sum = int + inc
    return (if (sum < 0) 0 else sum).toString()
}
