/*
 * Base fragment whose subclasses supply only bindingInflater. The binding is created in
 * onCreateView and cleared in onDestroyView, so binding is non-null only between those two
 * callbacks.
 */
package ch.valneza.unity.disco.base.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseFragment<VB : ViewBinding>  : Fragment() {

    private var _binding: ViewBinding? = null
    val binding get() = _binding as VB?

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false so the inflated root is not attached to container here; the fragment adds
        // it.
        _binding = bindingInflater.invoke(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops the binding's view references once the view is gone.
        _binding = null
    }
}
