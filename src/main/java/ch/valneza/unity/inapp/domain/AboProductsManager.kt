/*
 * Holds the subscription product sections parsed from the remote-config JSON and answers lookups
 * by id, internal id and duration type ("d" or "m"). When nothing is cached yet, the
 * listener-based lookups load and parse the JSON first; otherwise they answer at once. The plain
 * getters only search the cache and return null or an empty string before any load. Store prices
 * given through setProductInfo are copied onto products while they are parsed, so setProductInfo
 * must run before loading for those prices to apply.
 */
package ch.valneza.unity.inapp.domain

import ch.valneza.unity.di.ActivityScope
import ch.valneza.unity.disco.base.misc.helpers.L
import ch.valneza.unity.disco.base.misc.helpers.UniversalCallback
import ch.valneza.unity.disco.base.model.AboProduct
import ch.valneza.unity.inapp.data.AboProductsDataProvider
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker
import ch.valneza.unity.inapp.model.AboProductSections
import ch.valneza.unity.inapp.model.AboProductSections.AboProductSection
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

import app.billing.model.MswProductInfo

@ActivityScope
class AboProductsManager(
    private val productsDataProvider: AboProductsDataProvider,
    private val objectToStringConverter: ObjectToStringConverter,
    private val monthlyPassChecker: MonthlyPassChecker
) {

    /**
     * Null until the first successful parse; a failed or empty parse leaves the previous value in
     * place.
     */
    private var aboProductsInMemory: List<AboProductSection>? = null
    private val productsInfoMap = mutableMapOf<String, MswProductInfo>()

    interface OnAboProductListener {
        fun onLoadAboProducts(aboProductSections: List<AboProductSection>?)
    }

    interface OnAboProductFoundListener {
        fun onAboProductFound(aboProduct: AboProduct?)
    }

    private fun findAboProductById(listener: OnAboProductFoundListener, id: String) {
        // On the load path, getProductById runs only after parsing, so it sees the freshly cached
        // sections.
        if (aboProductsInMemory == null) {
            loadAboProducts(object : OnAboProductListener {
                override fun onLoadAboProducts(aboProductSections: List<AboProductSection>?) {
                    listener.onAboProductFound(getProductById(id))
                }
            })
        } else {
            listener.onAboProductFound(getProductById(id))
        }
    }

    private fun findAboProductByType(listener: OnAboProductFoundListener, type: String) {
        if (aboProductsInMemory == null) {
            loadAboProducts(object : OnAboProductListener {
                override fun onLoadAboProducts(aboProductSections: List<AboProductSection>?) {
                    proceedAboProductByType(listener, type)
                }
            })
        } else {
            proceedAboProductByType(listener, type)
        }
    }

    private fun findDurationTypeById(id: String, section: AboProductSection): String? {
        section.items?.forEach {
            // Only day or month types count; a matching id with any other type is skipped and the
            // search continues.
            if ((it.durationType == "m" || it.durationType == "d") && id == it.id) {
                return it.durationType
            }
        }
        return null
    }

    private fun findProductById(id: String, section: AboProductSection): AboProduct? {
        section.items?.forEach {
            if (id == it.id) {
                return it
            }
        }
        return null
    }

    /**
     * Returns the last visible match from the first section that has one, or null.
     */
    private fun getAboProductByType(type: String): AboProduct? = if (aboProductsInMemory == null) {
        null
    } else {
        aboProductsInMemory?.let { sections ->
            sections.forEach {
                getAboProductByType(it.items, type)?.let { it1 ->
                    return it1
                }
            }
        }
        null
    }

    // Returns the last visible product with the given duration type
    private fun getAboProductByType(aboProducts: List<AboProduct>, type: String): AboProduct? {
        var aboProduct1: AboProduct? = null
        aboProducts.forEach {
            if (type == it.durationType && !it.hidden) {
                aboProduct1 = it
            }
        }
        return aboProduct1
    }

    private fun loadAboProductsData(onAboProductListener: OnAboProductListener?, data: String) {
        L.d("product data $data")
        val productSections = objectToStringConverter.fromString(data, AboProductSections::class.java)
        // An unparsable, missing or empty section list leaves the cache unchanged, but the
        // listener is still called with whatever was cached before, possibly null.
        if (productSections == null || productSections.sections == null || productSections.sections.size < 1) {
            notifyListener(onAboProductListener)
            return
        }

        aboProductsInMemory = productSections.sections

        // Overrides each product's price and currency with the store values for the same sku,
        // keeping the JSON values where the store entry lacks them; products without a store entry
        // keep their JSON prices.
        productSections.sections?.forEach {
            it.items?.forEach {
                if (productsInfoMap.containsKey(it.id)) {
                    it.price = productsInfoMap[it.id]?.price ?: it.price
                    it.priceCurrencyCode = productsInfoMap[it.id]?.priceCurrencyCode ?: it.priceCurrencyCode
                }
            }
        }

        notifyListener(onAboProductListener)
    }

    private fun notifyListener(onAboProductListener: OnAboProductListener?) = onAboProductListener?.onLoadAboProducts(aboProductsInMemory)

    /**
     * Reports the first visible product with this internal id and skips hidden matches; reports
     * null if none is found or nothing is cached, so the listener is called exactly once.
     */
    private fun proccedFindByInternalId(internalId: String, listener: OnAboProductFoundListener) {
        aboProductsInMemory?.let { aboSections ->
            aboSections.forEach {
                it.items?.let { aboItems ->
                    aboItems.forEach { aboProduct ->
                        if (internalId == aboProduct.internalId) {
                            if (!aboProduct.hidden) {
                                listener.onAboProductFound(aboProduct)
                                return
                            }
                        }
                    }
                }
            }

        }
        listener.onAboProductFound(null)
    }

    /**
     * Unlike the getter, this calls the listener once per section that has a visible match, so it
     * may fire several times, or never when nothing matches.
     */
    private fun proceedAboProductByType(listener: OnAboProductFoundListener, type: String) {
        aboProductsInMemory?.let { sections ->
            sections.forEach { it ->
                getAboProductByType(it.items, type)?.let {
                    listener.onAboProductFound(it)
                }
            }
        }
    }

    fun getDayAboProduct(listener: OnAboProductFoundListener) {
        findAboProductByType(listener, "d")
    }

    /**
     * Returns an empty string, not null, when the id is unknown or nothing is cached.
     */
    fun getDurationTypeById(id: String): String {
        aboProductsInMemory?.let { sections ->
            sections.forEach {
                findDurationTypeById(id, it)?.let { return it }
            }
        }
        return ""
    }

    fun getMonthAboProduct(listener: OnAboProductFoundListener) {
        findAboProductByType(listener, "m")
    }

    /**
     * The first section containing the id wins, and hidden products are returned too.
     */
    fun getProductById(id: String): AboProduct? = if (aboProductsInMemory == null) {
        null
    } else {
        aboProductsInMemory?.let { sections ->
            sections.forEach {
                findProductById(id, it)?.let { return it }
            }
        }
        null
    }

    fun getProductByInternalId(internalId: String, listener: OnAboProductFoundListener) {
        if (aboProductsInMemory == null) {
            loadAboProducts(object : OnAboProductListener {
                override fun onLoadAboProducts(aboProductSections: List<AboProductSection>?) {
                    proccedFindByInternalId(internalId, listener)
                }
            })
        } else {
            proccedFindByInternalId(internalId, listener)
        }
    }

    fun getPurchasedMonthAboProduct(listener: OnAboProductFoundListener) {
        // Looks up whatever id the monthly pass checker currently holds.
        findAboProductById(listener, monthlyPassChecker.mPassId)
    }

    fun isDayAboProduct(aboProduct: AboProduct): Boolean {
        // Hidden products are never treated as day or month products, even when the type matches.
        return "d" == aboProduct.durationType && !aboProduct.hidden
    }

    fun isMonthAboProduct(aboProduct: AboProduct): Boolean {
        return "m" == aboProduct.durationType && !aboProduct.hidden
    }

    /**
     * A null result from the data provider is dropped without calling the listener, so a caller
     * waiting on it gets no answer.
     */
    fun loadAboProducts(onAboProductListener: OnAboProductListener) = productsDataProvider.loadData(object : UniversalCallback<String?>() {
        override fun onResult(result: String?) {
            if (result != null) loadAboProductsData(onAboProductListener, result)
        }
    })

    /**
     * Keyed by sku; a later entry with the same key replaces the earlier one.
     */
    fun setProductInfo(productInfos: List<MswProductInfo>) = productInfos.forEach { productsInfoMap[it.sku] = it }

    /**
     * Cache-only lookups: these return null until products have been loaded and never trigger a
     * load.
     */
    fun getDayAboProduct() = getAboProductByType("d")

    fun getMonthAboProduct() = getAboProductByType("m")

    private fun proceedAboProductByType(type: String): AboProduct? {
        aboProductsInMemory?.let { sections ->
            sections.forEach {
                getAboProductByType(it.items, type)?.let { return it }
            }
        }
        return null
    }
}
