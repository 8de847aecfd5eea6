package ch.valneza.unity.firebase.events.domain

import java.math.BigDecimal
import java.math.MathContext

/**
 * A predicate from Firebase config, such as `app_version_code > 120 && login == true`, evaluated
 * against the variables bound with [with].
 *
 * Numbers, `true`/`false` (1 and 0), quoted strings and bound variables can be combined with
 * `|| && ! == = != <> < <= > >= + - * / %` and parentheses. Comparisons and logic give 1 or 0.
 * [eval] throws for a malformed predicate and for a variable that was never bound.
 */
class Expression(private val expression: String) {

    private val variables = HashMap<String, String>()

    /**
     * Binds [variable] to [value]; the value is read as a number, `true`/`false` or a quoted
     * string.
     */
    fun with(variable: String, value: String): Expression {
        variables[variable] = value
        return this
    }

    fun eval(): BigDecimal {
        val result = Parser(expression, variables).parseAll()
        return when (result) {
            is BigDecimal -> result.stripTrailingZeros()
            else -> throw ExpressionException("Result is not a number: $result")
        }
    }

    class ExpressionException(message: String) : RuntimeException(message)

    private class Parser(private val text: String, private val variables: Map<String, String>) {

        private var pos = 0

        fun parseAll(): Any {
            val value = parseOr()
            skipSpaces()
            if (pos < text.length) throw ExpressionException("Unexpected '${text[pos]}' at $pos in \"$text\"")
            return value
        }

        private fun parseOr(): Any {
            var left = parseAnd()
            while (accept("||")) {
                val right = parseAnd()
                left = bool(isTrue(left) || isTrue(right))
            }
            return left
        }

        private fun parseAnd(): Any {
            var left = parseComparison()
            while (accept("&&")) {
                val right = parseComparison()
                left = bool(isTrue(left) && isTrue(right))
            }
            return left
        }

        private fun parseComparison(): Any {
            var left = parseSum()
            while (true) {
                left = when {
                    accept("==") || accept("=") -> bool(compare(left, parseSum()) == 0)
                    accept("!=") || accept("<>") -> bool(compare(left, parseSum()) != 0)
                    accept("<=") -> bool(compare(left, parseSum()) <= 0)
                    accept(">=") -> bool(compare(left, parseSum()) >= 0)
                    accept("<") -> bool(compare(left, parseSum()) < 0)
                    accept(">") -> bool(compare(left, parseSum()) > 0)
                    else -> return left
                }
            }
        }

        private fun parseSum(): Any {
            var left = parseProduct()
            while (true) {
                left = when {
                    accept("+") -> number(left).add(number(parseProduct()), MATH)
                    accept("-") -> number(left).subtract(number(parseProduct()), MATH)
                    else -> return left
                }
            }
        }

        private fun parseProduct(): Any {
            var left = parseUnary()
            while (true) {
                left = when {
                    accept("*") -> number(left).multiply(number(parseUnary()), MATH)
                    accept("/") -> number(left).divide(number(parseUnary()), MATH)
                    accept("%") -> number(left).remainder(number(parseUnary()), MATH)
                    else -> return left
                }
            }
        }

        private fun parseUnary(): Any = when {
            accept("!") -> bool(!isTrue(parseUnary()))
            accept("-") -> number(parseUnary()).negate()
            accept("+") -> number(parseUnary())
            else -> parsePrimary()
        }

        private fun parsePrimary(): Any {
            skipSpaces()
            if (pos >= text.length) throw ExpressionException("Unexpected end of \"$text\"")
            val c = text[pos]
            return when {
                c == '(' -> {
                    pos++
                    val value = parseOr()
                    if (!accept(")")) throw ExpressionException("Missing ')' in \"$text\"")
                    value
                }
                c == '"' || c == '\'' -> {
                    val end = text.indexOf(c, pos + 1)
                    if (end < 0) throw ExpressionException("Unterminated string in \"$text\"")
                    val value = text.substring(pos + 1, end)
                    pos = end + 1
                    value
                }
                c.isDigit() || c == '.' -> {
                    val start = pos
                    while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
                    BigDecimal(text.substring(start, pos))
                }
                c.isLetter() || c == '_' -> {
                    val start = pos
                    while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
                    val name = text.substring(start, pos)
                    when {
                        name.equals("true", ignoreCase = true) -> BigDecimal.ONE
                        name.equals("false", ignoreCase = true) -> BigDecimal.ZERO
                        else -> {
                            val value = variables[name] ?: throw ExpressionException("Unknown variable $name")
                            Parser(value, emptyMap()).parseAll()
                        }
                    }
                }
                else -> throw ExpressionException("Unexpected '$c' at $pos in \"$text\"")
            }
        }

        private fun accept(token: String): Boolean {
            skipSpaces()
            if (!text.startsWith(token, pos)) return false
            // "=" and "<" / ">" / "!" must not take the first half of a two-character operator
            if (token.length == 1 && pos + 1 < text.length && token[0] in "=<>!|&" && text[pos + 1] == '=') return false
            if (token == "<" && pos + 1 < text.length && text[pos + 1] == '>') return false
            pos += token.length
            return true
        }

        private fun skipSpaces() {
            while (pos < text.length && text[pos].isWhitespace()) pos++
        }

        private fun compare(left: Any, right: Any): Int = when {
            left is BigDecimal && right is BigDecimal -> left.compareTo(right)
            left is String && right is String -> left.compareTo(right)
            else -> throw ExpressionException("Cannot compare $left with $right")
        }

        private fun number(value: Any): BigDecimal =
            value as? BigDecimal ?: throw ExpressionException("Not a number: $value")

        private fun isTrue(value: Any): Boolean = number(value).signum() != 0

        private fun bool(value: Boolean): BigDecimal = if (value) BigDecimal.ONE else BigDecimal.ZERO
    }

    private companion object {
        val MATH: MathContext = MathContext.DECIMAL64
    }
}
