/*
 * Lets any holder request that the commenting rules open by setting true on a
 * OneShotMutableLiveData exposed read-only.
 */
package ch.valneza.unitystory.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import ch.valneza.unity.ui.misc.livedata.OneShotMutableLiveData

class UnityNavigationViewModel : ViewModel() {
    private val _openRules = OneShotMutableLiveData<Boolean>()
    val openCommentingRules: LiveData<Boolean> = _openRules

    fun openCommentingRules() {
        _openRules.value = true
    }
}
