package app.util

import ch.valneza.disco.R
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.unity.domain.misc.string.StringProvider

/**
 * The weather details page is found by its localized menu name, like the legal pages.
 */
fun DomainCategoryItem.isWeatherDetailsPage(stringProvider: StringProvider): Boolean =
    name == stringProvider.getString(R.string.MenuWeather)
