/*
 * Reads the onboarding screen's content as a JSON string from remote config once config loading
 * has finished, converts it to a screen model and passes it to the fragment. The model goes both
 * through a direct call on the fragment stored in onViewInit and through liveData.
 */
package ch.valneza.unity.inapp.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager
import ch.valneza.unity.inapp.model.AboOnBoardingScreenModel
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

class AboOnBoardingViewModel(private val firebaseConfigManager: FirebaseConfigManager,
                             private val firebaseConfigValuesProvider: FirebaseConfigValuesProvider,
                             private val objectToStringConverter: ObjectToStringConverter) {

    companion object {
        val ABO_ONBOARDING_SCREEN_INFO = "AboOnboardingScreen_Info"
    }

    private var aboOnBoardingFragment: AboOnBoardingFragment? = null

    /**
     * Exposed as read-only LiveData but backed by a MutableLiveData, which updateView casts back
     * to in order to set the value.
     */
    var liveData: LiveData<AboOnBoardingScreenModel> = MutableLiveData<AboOnBoardingScreenModel>()

    private fun retrieveFirebaseConfigData() {
        firebaseConfigManager.addListenerAndNotifyIfLoaded(object : FirebaseConfigManager.FirebaseConfigLoadingListener {
            override fun onLoadingFinished() {
                updateView()
            }
        })
    }

    private fun updateView() {
        val json = firebaseConfigValuesProvider.getParameterByKey(ABO_ONBOARDING_SCREEN_INFO)
        // A missing or empty parameter leaves the screen unchanged, and so does a string that the
        // converter turns into null.
        if (json.isNullOrEmpty()) {
            return
        }
        objectToStringConverter.fromString(json, AboOnBoardingScreenModel::class.java)?.also { model ->
            aboOnBoardingFragment?.updateViewWithModel(model)
            (liveData as MutableLiveData<AboOnBoardingScreenModel>).value = model
        }
    }

    fun onViewInit(aboOnBoardingFragment: AboOnBoardingFragment) {
        this.aboOnBoardingFragment = aboOnBoardingFragment
        retrieveFirebaseConfigData()
    }
}
