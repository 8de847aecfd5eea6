/*
 * Base ViewModel giving each subclass a OneShotMutableLiveData of Throwable for reporting errors.
 */
package ch.valneza.unity.ui.base

import androidx.lifecycle.ViewModel
import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData

abstract class BaseViewModel : ViewModel() {

    val errorLiveData = OneShotMutableLiveData<Throwable>()
}
