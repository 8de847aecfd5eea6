package app.util.text

import android.os.RemoteException
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVGParser
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.util.Optional
import e.i.b.d.h.a.ib0
import m.f.a.d.g_2
import org.xml.sax.Attributes

// Moved out of StringFormatHelpers.kt: these helpers reach library internals (a private
// androidsvg enum, Firebase Performance, a package-private RecyclerView method, two obfuscated
// classes) that no served library exposes, so this file is left out of the build (README).

/**
 * Stores [value] under [key] in [target] and returns the value held by [source].
 */
fun storeLongAndGet(value: Long?, target: DeviceCacheManager, key: String?, source: Optional<*>): Any? {
    // A null value throws NullPointerException before anything is stored or source is read.
    target.setValue(key, value!!)
    return source.get()
}

/**
 * Returns the ordinal of the SVG attribute named by the local name at [index].
 */
fun svgAttributeOrdinal(attributes: Attributes, index: Int): Int {
    // Throws if the name maps to no SVGAttr entry, depending on fromString's behaviour.
    return SVGParser.SVGAttr.fromString(attributes.getLocalName(index)).ordinal
}

fun appendRecyclerViewLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.exceptionLabel())
    return builder.toString()
}

/**
 * Reports [message] and [cause] through ib0.zzg and returns a new, empty [RemoteException].
 */
fun createRemoteExceptionFromException(message: String?, cause: Throwable?): RemoteException {
    // The cause is only passed to zzg; the returned exception carries neither message nor cause.
    ib0.zzg(message, cause)
    return RemoteException()
}

fun concatTextAndValue(prefix: String?, value: g_2?): String {
    return prefix + value
}
