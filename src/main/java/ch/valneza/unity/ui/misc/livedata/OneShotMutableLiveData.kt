package ch.valneza.unity.ui.misc.livedata

import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** One-time event custom implementation of [MutableLiveData]. */
class OneShotMutableLiveData<T> : MutableLiveData<T>() {

    // flag to check if value was delivered to observer
    private val delivered = AtomicBoolean(false)

    /**
     * The wrapper passes a value on only while the flag is set and clears it in the same step, so
     * one setValue reaches at most one wrapped observer.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            // if a value was delivered to observer, do nothing
            if (delivered.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @UiThread
    override fun setValue(value: T?) {
        // new value is ready to be delivered to observer
        delivered.set(true)
        // The flag is set before the base dispatch, so observers called from inside super.setValue
        // already see it set.
        super.setValue(value)
    }

}
