/*
 * Holds a product's SKU with its price and currency code, all as strings.
 */
package app.billing.model

data class MswProductInfo(
    val sku: String,
    val price: String,
    val priceCurrencyCode: String
)
