package ch.valneza.unity.settings.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListAdapter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.ListPopupWindow

/**
 * Text field that also offers a list of choices: a tap opens the list under the field and picking
 * an entry puts its text in the field. Any other text can still be typed.
 */
class EditSpinner(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    private var adapter: ListAdapter? = null
    private var onShowListener: (() -> Unit)? = null
    private val popup = ListPopupWindow(context)

    init {
        popup.anchorView = this
        popup.setOnItemClickListener { _, _, position, _ ->
            setText(adapter?.getItem(position)?.toString())
            popup.dismiss()
        }
        setOnClickListener { showDropDown() }
    }

    fun setAdapter(adapter: ListAdapter) {
        this.adapter = adapter
        popup.setAdapter(adapter)
    }

    /**
     * Called each time the list of choices opens.
     */
    fun setOnShowListener(listener: () -> Unit) {
        onShowListener = listener
    }

    fun showDropDown() {
        // Without an adapter there is nothing to choose from.
        if (adapter == null) return
        popup.show()
        onShowListener?.invoke()
    }
}
