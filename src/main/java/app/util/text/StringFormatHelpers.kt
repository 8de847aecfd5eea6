@file:JvmName("StringFormatHelpers")

package app.util.text

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

/**
 * Appends [value] and then [text] to [builder] and returns the built string.
 */
fun appendTextAfterInt(builder: StringBuilder, value: Int, text: String?): String {
    // Null text appends the literal "null". The builder is mutated and returned as a snapshot
    // string.
    builder.append(value)
    builder.append(text)
    return builder.toString()
}

/**
 * Appends [value] and then [textToAdd] to [builder] and returns the built string.
 */
fun appendTextAfterLong(builder: StringBuilder, value: Long, textToAdd: String?): String {
    builder.append(value)
    builder.append(textToAdd)
    return builder.toString()
}

/**
 * Appends [itemToAdd] (as an object) and [additionalChar] to [builder] and returns the built string.
 */
fun buildMessageWithSuffix(builder: StringBuilder, itemToAdd: String?, additionalChar: Char): String {
    // Casting to Any? selects the Object overload; null still appends "null".
    builder.append(itemToAdd as Any?)
    builder.append(additionalChar)
    val updatedMessage = builder.toString()
    return updatedMessage
}

fun appendTextWithDelimiter(builder: StringBuilder, message: String?, additionalChar: Char): String {
    builder.append(message)
    builder.append(additionalChar)
    return builder.toString()
}

fun appendFirstAndSecond(builder: StringBuilder, firstItem: String?, secondItem: String?): String {
    builder.append(firstItem)
    builder.append(secondItem)
    return builder.toString()
}

fun appendThreeTexts(builder: StringBuilder, firstItem: String?, message: String?, secondItem: String?): String {
    builder.append(firstItem)
    builder.append(message)
    builder.append(secondItem)
    return builder.toString()
}

fun buildMessageFromMultipleParts(
    builder: StringBuilder,
    firstItem: String?,
    message: String?,
    secondItem: String?,
    thirdItem: String?
): String {
    builder.append(firstItem)
    builder.append(message)
    builder.append(secondItem)
    builder.append(thirdItem)
    return builder.toString()
}

/**
 * Appends [list] and [additionalChar] to [builder] and returns the built string.
 */
fun appendListWithChar(builder: StringBuilder, list: List<*>?, additionalChar: Char): String {
    builder.append(list)
    builder.append(additionalChar)
    return builder.toString()
}

/**
 * Returns the length of the string form of [text] ("null" for null) plus [extra].
 */
fun stringLengthPlus(text: String?, extra: Int): Int {
    // For example, null with extra 2 gives 6, because "null" has length 4.
    return text.toString().length + extra
}

/**
 * Appends [isVisible] and [letter] to [builder] and returns the built string.
 */
fun appendBooleanWithChar(builder: StringBuilder, isVisible: Boolean, letter: Char): String {
    builder.append(isVisible)
    builder.append(letter)
    return builder.toString()
}

/**
 * Appends the parser's position description and [additionalText] to [builder].
 */
fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, additionalText: String?): String {
    builder.append(parser.positionDescription)
    builder.append(additionalText)
    return builder.toString()
}

/**
 * Formats the first [valueCount] entries of [values] with [pattern]; [expression] names the
 * result in the null check.
 */
fun formatValues(values: Array<Any?>, valueCount: Int, pattern: String, expression: String?): String {
    // copyOf pads with nulls when valueCount exceeds the array size and truncates when it is
    // smaller; a negative count throws.
    val result = java.lang.String.format(pattern, *values.copyOf(valueCount))
    Intrinsics.checkNotNullExpressionValue(result, expression)
    return result
}

/**
 * Creates a new StringBuilder starting with the given [char].
 */
fun createStringBuilderWithChar(char: Char): StringBuilder {
    return StringBuilder().append(char)
}

/**
 * Creates a new StringBuilder with the given [capacity] and starting with the given [text].
 */
fun createStringBuilderWithCapacityAndText(capacity: Int, text: String?): StringBuilder {
    return StringBuilder(capacity).append(text)
}

/**
 * Creates a StringBuilder with the given [capacity] and appends the given parts in order.
 */
fun buildFormattedString(
    capacity: Int,
    prefix: String?,
    firstValue: Int,
    middleText: String?,
    secondValue: Int
): StringBuilder {
    // Capacity is only the initial size, and the builder grows past it when needed.
    return StringBuilder(capacity)
        .append(prefix)
        .append(firstValue)
        .append(middleText)
        .append(secondValue)
}

/**
 * Constructs a StringBuilder with the given capacity and appends the provided prefix text, long value, and suffix.
 */
fun createFormattedBuilder(
    capacity: Int,
    prefix: String?,
    value: Long,
    suffix: String?
): StringBuilder {
    return StringBuilder(capacity)
        .append(prefix)
        .append(value)
        .append(suffix)
}

/**
 * Creates a new StringBuilder containing the given [message].
 */
@JvmName("newBuilderWithString")
fun createStringBuilderFromMessage(message: String?): StringBuilder {
    return StringBuilder().append(message)
}

/**
 * Creates a StringBuilder starting with [prefix], then appending the string representation of
 * [intValue] and finally [suffix].
 */
fun createFormattedBuilderWithIntAndStrings(prefix: String?, intValue: Int, suffix: String?):
        StringBuilder {
    return StringBuilder()
        .append(prefix)
        .append(intValue)
        .append(suffix)
}

/**
 * Creates a StringBuilder by appending a string, an integer, another string,
 * another integer, and a final string in sequence.
 */
fun createFormattedBuilderWithTwoIntsAndStrings(
        prefix: String?,
        firstValue: Int,
        separator: String?,
        secondValue: Int,
        suffix: String?
): StringBuilder {
    return StringBuilder()
        .append(prefix)
        .append(firstValue)
        .append(separator)
        .append(secondValue)
        .append(suffix)
}

/**
 * Computes a hash by combining the string's hashCode, the first value,
 * and then multiplying the sum by a factor.
 */
fun computeHashWithOffset(seed: String, offset: Int, multiplier: Int): Int {
    // May overflow and wrap. For example, with hashCode 10, offset 2 and multiplier 31, the result
    // is 372.
    return (seed.hashCode() + offset) * multiplier
}

/**
 * Creates a StringBuilder by sequentially appending a string, a long value,
 * and another string, then returns it.
 */
fun buildStringFromParts(prefix: String?, value: Long, suffix: String?): StringBuilder {
    return StringBuilder()
        .append(prefix)
        .append(value)
        .append(suffix)
}

fun createBuilderWithTwoTexts(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun createBuilderWithThreeTexts(first: String?, second: String?, third: String?): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * Throws the failure held by the result [value], if any, and returns a new [Ref.IntRef].
 */
fun createIntRef(value: Any?): Ref.IntRef {
    // The result check runs for its side effect; the returned ref starts at 0.
    Result.success(value).getOrThrow()
    return Ref.IntRef()
}

/**
 * Throws the failure held by the result [value], if any, and returns a new [Ref.ObjectRef].
 */
fun createObjectRef(value: Any?): Ref.ObjectRef<Any?> {
    // The returned ref holds null until assigned.
    Result.success(value).getOrThrow()
    return Ref.ObjectRef()
}

fun logWarningWithInt(capacity: Int, prefix: String?, value: Int, tag: String?) {
    // The tag is passed straight to Log.w and may be null.
    Log.w(tag, StringBuilder(capacity).append(prefix).append(value).toString())
}

/**
 * For example, (10-4)*0.5+1 gives 4.0.
 */
fun subtractScaleAndAdd(value: Float, subtrahend: Float, scale: Float, offset: Float): Float {
    return (value - subtrahend) * scale + offset
}

fun logWarningWithIntAndText(capacity: Int, prefix: String?, value: Int, suffix: String?, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(prefix).append(value).append(suffix).toString())
}

/**
 * The sum wraps on Int overflow.
 */
fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int {
    return first + second + third + fourth
}

/**
 * Puts four key/value pairs into [map]; the first value comes before the map.
 */
fun putFourInts(
    firstValue: Int,
    map: HashMap<String?, Int>,
    firstKey: String?,
    secondValue: Int,
    secondKey: String?,
    thirdValue: Int,
    thirdKey: String?,
    fourthValue: Int,
    fourthKey: String?
) {
    // Duplicate keys keep the later value, so the fourth pair overrides the earlier ones.
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    map.put(thirdKey, thirdValue)
    map.put(fourthKey, fourthValue)
}

@JvmName("putStringPreference")
fun putStringAndApply(preferences: SharedPreferences, key: String?, value: String?) {
    // apply() commits in memory at once and writes to disk asynchronously, with no result
    // reported.
    preferences.edit().putString(key, value).apply()
}

fun concatIntWithCapacity(capacity: Int, prefix: String?, value: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

fun logWarningTextAndInt(text: String?, value: Int, tag: String?) {
    Log.w(tag, text + value)
}

fun concatTwoIntsWithCapacity(capacity: Int, prefix: String?, firstValue: Int, separator: String?, secondValue: Int): String {
    return StringBuilder(capacity).append(prefix).append(firstValue).append(separator).append(secondValue).toString()
}

fun concatLongWithCapacity(capacity: Int, prefix: String?, value: Long): String {
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

fun logWarningTwoTexts(text: String?, suffix: String?, tag: String?) {
    Log.w(tag, text + suffix)
}

fun concatLongAndTextWithCapacity(capacity: Int, prefix: String?, value: Long, suffix: String?): String {
    return StringBuilder(capacity).append(prefix).append(value).append(suffix).toString()
}

fun logErrorWithCharAndText(builder: StringBuilder, char: Char, text: String?, tag: String?) {
    builder.append(char)
    builder.append(text)
    Log.e(tag, builder.toString())
}

fun concatThreeTextsWithCapacity(capacity: Int, first: String?, second: String?, third: String?): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

fun appendIntTextIntText(builder: StringBuilder, firstValue: Int, separator: String?, secondValue: Int, suffix: String?) {
    builder.append(firstValue)
    builder.append(separator)
    builder.append(secondValue)
    builder.append(suffix)
}

fun logWarningWithLong(builder: StringBuilder, value: Long, tag: String?) {
    builder.append(value)
    Log.w(tag, builder.toString())
}

/**
 * Builds a formatted message by concatenating the given prefix and number.
 */
fun buildFormattedMessage(prefix: String?, number: Int): String {
    return prefix + number
}

fun appendTextCharText(builder: StringBuilder, prefix: String?, char: Char, suffix: String?) {
    builder.append(prefix)
    builder.append(char)
    builder.append(suffix)
}

fun concatTextIntText(prefix: String?, value: Int, suffix: String?): String {
    return prefix + value + suffix
}

fun appendTextIntTextInt(builder: StringBuilder, prefix: String?, firstValue: Int, separator: String?, secondValue: Int) {
    builder.append(prefix)
    builder.append(firstValue)
    builder.append(separator)
    builder.append(secondValue)
}

fun concatTextIntTextInt(prefix: String?, firstValue: Int, separator: String?, secondValue: Int): String {
    return prefix + firstValue + separator + secondValue
}

fun appendTextLongText(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}

/**
 * For example, with first 2, second 3, factor 4 and total 30, the result is 10.
 */
fun subtractScaledSum(first: Int, second: Int, factor: Int, total: Int): Int {
    return total - (first + second) * factor
}

fun logWarningWithText(builder: StringBuilder, text: String?, tag: String?) {
    builder.append(text)
    Log.w(tag, builder.toString())
}

fun concatTwoIntsAndTexts(prefix: String?, firstValue: Int, separator: String?, secondValue: Int, suffix: String?): String {
    return prefix + firstValue + separator + secondValue + suffix
}

fun appendThreeTextsToBuilder(builder: StringBuilder, first: String?, second: String?, third: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

/**
 * Concatenates [prefix] and [value].
 */
fun formatPrefixMessage(prefix: String?, value: Long): String {
    val message = prefix + value
    return message
}

fun logWarningWithTwoTexts(builder: StringBuilder, first: String?, second: String?, tag: String?) {
    builder.append(first)
    builder.append(second)
    Log.w(tag, builder.toString())
}

fun concatTextLongText(prefix: String?, value: Long, suffix: String?): String {
    return prefix + value + suffix
}

/**
 * Creates a Bundle holding [value] as a string under [key].
 */
fun createBundleWithString(key: String?, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

/**
 * A null uri yields the text "null".
 */
fun concatTextAndUri(prefix: String?, uri: Uri?): String {
    return prefix + uri
}

fun appendFourTexts(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * Concatenates a string with a [Fragment]'s representation and adds a suffix
 */
fun stringConcatWithFragment(prefix: String?, fragment: Fragment?, suffix: String?): String {
    // Uses the fragment's toString; null appears as "null".
    return prefix + fragment + suffix
}

fun logWarningWithThreeTexts(builder: StringBuilder, first: String?, second: String?, third: String?, tag: String?) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    Log.w(tag, builder.toString())
}

fun concatTextAndClass(prefix: String?, type: Class<*>?): String {
    return prefix + type
}

/**
 * Throws a NullPointerException naming the parameter when any of the three values is null.
 */
@JvmName("requireNonNullLists")
fun checkParametersNotNull(
    list: List<*>?,
    listName: String?,
    holder: RecyclerView.ViewHolder?,
    holderName: String?,
    otherList: List<*>?,
    otherListName: String?
) {
    // Checks run in order, so the first null parameter is the one reported.
    Intrinsics.checkNotNullParameter(list, listName)
    Intrinsics.checkNotNullParameter(holder, holderName)
    Intrinsics.checkNotNullParameter(otherList, otherListName)
}

fun concatTextAndObject(prefix: String?, item: Any?): String {
    return prefix + item
}

/**
 * Concatenates [prefix] and [paramValue].
 */
fun formatParamMessage(prefix: String?, paramValue: String?): String {
    return prefix + paramValue
}

/**
 * Wraps the strong binder read from [parcel] and recycles the parcel.
 */
fun readBinderInterfaceAndRecycle(parcel: Parcel): IObjectWrapper {
    // The parcel is recycled after reading and must not be used by the caller afterwards.
    val binderInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return binderInterface
}

fun concatTwoTextsAndInt(first: String?, second: String?, value: Int): String {
    return first + second + value
}

fun concatThreeTexts(first: String?, second: String?, third: String?): String {
    return first + second + third
}

/**
 * Integer division truncates toward zero, and a zero divisor throws. For example, 7*3/2+1 gives
 * 11.
 */
fun scaleDivideAndAdd(first: Int, second: Int, divisor: Int, offset: Int): Int {
    return first * second / divisor + offset
}

fun appendIntAndChar(builder: StringBuilder, value: Int, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}
