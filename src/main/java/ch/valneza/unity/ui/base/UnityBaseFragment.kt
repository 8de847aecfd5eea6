/*
 * Base fragment that inflates the layout given by getLayoutId without attaching it to the
 * container. Subclasses must return a non-zero layout resource.
 */
package ch.valneza.unity.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.valneza.unity.di.Injectable

abstract class UnityBaseFragment : Fragment(), Injectable{

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Zero is never a valid resource ID, so it is rejected with a RuntimeException before
        // reaching the inflater.
        return if(getLayoutId() == 0){
            throw RuntimeException("Invalid Layout ID")
        }else{
            inflater.inflate(getLayoutId(), container, false)
        }
    }
}
