/*
 * Adds fourteen builders to the graph's multibound Set<HtmlBuilder> through @Binds @IntoSet, each
 * upcast to HtmlBuilder without a provider body. Its header entry is always DiscoHeaderBuilder,
 * with no tenant switch, while the other thirteen entries are shared, non-Disco builder types.
 * Anything that injects the set receives the contributions of every installed module merged
 * together, and Dagger keeps equal elements only once.
 */
package ch.valneza.unitystory.di.modules

import android.app.Activity
import ch.valneza.unitystory.domain.elements.builders.AdBuilder
import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder
import ch.valneza.unitystory.domain.elements.builders.CrossHeadBuilder
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder
import ch.valneza.unitystory.domain.elements.builders.ImageBuilder
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder
import ch.valneza.unitystory.domain.elements.builders.StoryEmbedBuilder
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoHeaderBuilder
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class UnityDiscoStoryElementsModule(val activity: Activity) {

    @Binds
    @IntoSet
    abstract fun provideHeaderBuilder(bind: DiscoHeaderBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideInternalLinkBuilder(bind: InternalLinkBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideAgencyBuilder(bind: AgencyBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideContainerBuilder(bind: ContainerBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideQuoteBuilder(bind: QuoteBuilder): HtmlBuilder

    /**
     * Image and container entries here are the non-Disco types even though the header is the Disco
     * one, so a graph built with this module mixes both families.
     */
    @Binds
    @IntoSet
    abstract fun provideImageBuilder(bind: ImageBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideStoryEmbedBuilder(bind: StoryEmbedBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideLiveStreamBuilder(bind: LiveStreamBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideVideoBuilder(bind: VideoBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideAuthorBuilder(bind: AuthorBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideCrossHeadBuilder(bind: CrossHeadBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideTitleHeaderBuilder(bind: TitleHeaderBuilder): HtmlBuilder

    /**
     * Binds the plain AdBuilder unconditionally, whereas UnityStoryElementsModule chooses between
     * AdBuilder and DiscoAdBuilder by tenant group.
     */
    @Binds
    @IntoSet
    abstract fun provideAdBuilder(bind: AdBuilder): HtmlBuilder

    @Binds
    @IntoSet
    abstract fun provideTextBlockArrayBuilder(bind: TextBlockArrayBuilder): HtmlBuilder

}
