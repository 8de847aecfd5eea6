/*
 * Abstract base fragment that gives subclasses a ContentRatingViewModel built by an injected
 * factory, plus dependencies callers can replace before use.
 */
package ch.valneza.unitystory.ui.rating

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import ch.valneza.unitystory.di.UnityStoryInjector
import ch.valneza.unitystory.domain.StoryTargetSpecificDependencies
import ch.valneza.unitystory.ui.viewmodel.ContentRatingViewModel

abstract class UnityContentRatingFragment : Fragment() {

    //region Injections

    private lateinit var vmFactory: ViewModelProvider.Factory

    //endregion Injections

    //region ViewModels

    val viewModel by viewModels<ContentRatingViewModel> { vmFactory }

    //endregion ViewModels

    //region Void Setters

    var unityTargetSpecificDependencies: StoryTargetSpecificDependencies =
        StoryTargetSpecificDependencies.default

    //endregion Void Setters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnityStoryInjector.inject(this)
        // The viewModel delegate reads vmFactory on its first access, so that access must come
        // after this assignment, or the lateinit field throws.
        vmFactory = UnityStoryInjector.appComponent().viewModelFactory
    }
}
