/*
 * Initializes the Lokalise SDK on app start, picks Swiss German or Swiss French from the tenant
 * locale and requests fresh translations.
 */
package app.init

import android.app.Application
import ch.valneza.unity.domain.config.UnityDomainConfig
import com.lokalise.sdk.Lokalise
import java.util.Locale

class LokaliseInitializer(
    private val domainConfig: UnityDomainConfig
) : AppInitializer {

    override fun init(application: Application) {
        Lokalise.init(
            context = application.applicationContext,
            sdkToken = "YOUR_LOKALISE_SDK_TOKEN",
            projectId = "YOUR_LOKALISE_PROJECT_ID"
        )
        // Any locale other than exactly German, including German variants with a country, falls
        // back to French.
        if (domainConfig.tenantLocale == Locale.GERMAN) {
            Lokalise.setLocale("de", "CH")
        } else {
            Lokalise.setLocale("fr", "CH")
        }
        Lokalise.setPreRelease(false)
        Lokalise.updateTranslations()
    }
}
