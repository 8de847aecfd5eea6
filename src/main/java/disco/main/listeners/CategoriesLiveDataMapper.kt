/*
 * Maps a Boolean trigger to LiveData carrying the categories Resource produced by CategoriesLoader
 * for the given view model.
 */
package disco.main.listeners

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import ch.valneza.disco.model.domain.DomainCategoryItemsContent
import ch.valneza.disco.ui.screens.main.CategoriesLoader
import ch.valneza.unitysdk.data.repository.util.Resource
import ch.valneza.unitysdk.misc.extensions.nonCancellingLiveData

class CategoriesLiveDataMapper(private val categoryClass: CategoryViewModel) : Function<Boolean, LiveData<Resource<DomainCategoryItemsContent>>> {

    /**
     * The argument is ignored. Every call builds a new LiveData and a new loader.
     */
    override fun apply(hasPrivateTopics: Boolean?): LiveData<Resource<DomainCategoryItemsContent>> {
        return nonCancellingLiveData { CategoriesLoader(categoryClass)(this) }
    }
}
