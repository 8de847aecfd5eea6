/*
 * Evaluates remote-config predicates against local app event values. buildExpression creates an
 * Expression from the predicate and binds each LocalAppEvents event that has a non-empty value.
 * evaluateExpression runs the expression and turns the result into a boolean. searchEventsForPlace
 * uses both to pick the first pending message for a place, and it prunes the set it reads while
 * doing so.
 */
package ch.valneza.unity.firebase.events.misc

import ch.valneza.unity.firebase.events.config.LocalAppEvents
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences
import ch.valneza.unity.firebase.events.domain.Expression
import ch.valneza.unity.firebase.events.model.FirebaseKeyMessageObject

import timber.log.Timber

class ExpressionUtils(
    val localAppEventsUtils: LocalAppEventsUtils,
    val firebaseRemoteConfigPreferences: FirebaseRemoteConfigPreferences
) {
    /**
     * Walks the place's set in insertion order and removes entries whose key is already stored in
     * FirebaseRemoteConfigPreferences or whose predicate is false. It returns the first entry
     * whose predicate holds and leaves that entry in the set. A null or unknown place, or an empty
     * set, gives null. The caller's set is changed in place.
     */
    fun searchEventsForPlace(
        placesToShow: Map<String, LinkedHashSet<FirebaseKeyMessageObject>?>,
        place: String?): FirebaseKeyMessageObject? {
        var objectFound = false
        var firebaseAlertMessageObject: FirebaseKeyMessageObject? = null
        val setForPlace: LinkedHashSet<FirebaseKeyMessageObject>? = placesToShow[place]

        if (setForPlace != null && setForPlace.isNotEmpty()) {
            val iterator = setForPlace.iterator()
            while (iterator.hasNext()) {
                val objectInSet = iterator.next()
                if (firebaseRemoteConfigPreferences.contains(objectInSet.key)) {
                    iterator.remove()
                    continue
                }
                Timber.d("check 1   " + objectInSet.key)
                val predicate = objectInSet.firebaseConfigMessage?.predicate ?: ""
                if (evaluateExpression(buildExpression(predicate))) {
                    objectFound = true
                    firebaseAlertMessageObject = objectInSet
                    break
                } else iterator.remove() //remove object from set because condition is not met
            }
        }
        return if (objectFound) {
            firebaseAlertMessageObject
        } else null
    }

    fun buildExpression(predicate: String): Expression {
        Timber.d("build expression for predicate $predicate")
        var expression = Expression(predicate)
        for (event in LocalAppEvents.events) {
            val valueForEvent = localAppEventsUtils.getParameterForEvent(event)
            Timber.d("event $event value $valueForEvent")

            // Events with a null or empty value are not bound, so the predicate gets no value for
            // those names.
            if (valueForEvent.isNullOrEmpty()) {
                continue
            }
            expression = expression.with(event, valueForEvent)
        }
        return expression
    }


    fun evaluateExpression(expression: Expression?): Boolean {
        var isTrue = false
        if (expression != null) {
            try {
                // Only a result whose string form is exactly "1" counts as true. Any exception
                // while evaluating is logged and leaves the result false, as does a null
                // expression.
                isTrue = "1" == expression.eval().toString()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
        return isTrue
    }
}
