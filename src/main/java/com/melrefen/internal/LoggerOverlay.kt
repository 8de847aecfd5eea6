package com.melrefen.internal

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import com.melrefen.AlviOptions
import com.melrefen.ILoggerOverlay

/**
 * The overlay that AlviUI lays over each activity: a drop-down of the logger types, a filter field
 * and the logged lines of the selected type, newest last.
 */
class LoggerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val typeSpinner = Spinner(context)
    val filterField = EditText(context)
    val linesView = TextView(context)
    private val scrollView = ScrollView(context)
    private var filterCallback: ((String) -> Unit)? = null
    private var sharedState: OverlaySharedState? = null
    private var types: List<String> = emptyList()

    private val filterWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            sharedState?.filter = text
            filterCallback?.invoke(text)
        }
    }

    init {
        orientation = VERTICAL
        filterField.hint = "filter"
        filterField.addTextChangedListener(filterWatcher)
        scrollView.addView(linesView)
        addView(typeSpinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(filterField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /**
     * Shows [lines] with the options' colours and text size; [last] is the newest line, scrolled
     * into view.
     */
    fun redraw(lines: List<String>, last: String, options: AlviOptions) {
        setBackgroundColor(options.backgroundColor)
        linesView.setTextColor(options.textColor)
        linesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSize.toFloat())
        linesView.text = lines.joinToString("\n")
        if (last.isNotEmpty()) {
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    fun setFilterCallback(callback: ((String) -> Unit)?) {
        filterCallback = callback
    }

    /**
     * Fills the drop-down with the loggers' types when they changed; choosing one calls [onSelected].
     */
    fun setupDropDownIfNeeded(loggers: List<ILoggerOverlay>, onSelected: (String) -> Unit) {
        val newTypes = loggers.map { it.type }
        if (newTypes != types) {
            types = newTypes
            typeSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, newTypes)
        }
        typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val type = types[position]
                sharedState?.selectedType = type
                onSelected(type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Takes over the state kept across activities: the selected type and the filter.
     */
    fun setOverlaySharedState(state: OverlaySharedState) {
        sharedState = state
        val index = types.indexOf(state.selectedType)
        if (index >= 0) {
            typeSpinner.setSelection(index)
        }
        if (filterField.text.toString() != state.filter) {
            filterField.setText(state.filter)
        }
    }
}

/**
 * The layout of an overlay added to an activity's content: the whole window.
 */
val initialLayoutParams: ViewGroup.LayoutParams
    get() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
