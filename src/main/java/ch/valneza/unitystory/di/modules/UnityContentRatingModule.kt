/*
 * Gives the Dagger graph a ContentRatingUseCase built from the content-rating and community
 * repositories, both of which the component must be able to supply.
 */
package ch.valneza.unitystory.di.modules

import ch.valneza.unitysdk.data.repository.CommunityRepository
import ch.valneza.unitysdk.data.repository.ContentRatingRepository
import ch.valneza.unitystory.ui.rating.ContentRatingUseCase
import dagger.Module
import dagger.Provides

@Module
class UnityContentRatingModule {

    @Provides
    @JvmName("provideContentRatingUseCase\$unity_ui_story_release")
    internal fun provideContentRatingUseCase(
        contentRatingRepository: ContentRatingRepository,
        communityRepository: CommunityRepository
    ): ContentRatingUseCase = ContentRatingUseCase(contentRatingRepository, communityRepository)

}
