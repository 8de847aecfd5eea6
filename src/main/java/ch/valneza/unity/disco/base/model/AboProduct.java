/*
 * Holds one product entry parsed by Gson, where each @SerializedName maps a snake_case JSON key
 * onto a field, and chooses which texts to show based on whether the user has purchased before.
 * Each of the four get...(boolean) accessors returns the "_no-trial" variant only when the flag is
 * true and that variant is non-empty. Otherwise it falls back to the base field.
 */
package ch.valneza.unity.disco.base.model;

import ch.valneza.unity.disco.base.misc.helpers.Strings;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class AboProduct {

    public String id;
    @SerializedName("internal_id")
    public String internalId;
    @SerializedName("button_label")
    public String buttonLabel;
    public String type;
    public String title;
    public String header;
    public String description;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("price_conditions")
    public String priceConditions;
    @SerializedName("button_text_activated")
    public String buttonTextActivated;
    public String background;
    @SerializedName("duration_type")
    public String durationType;
    public int duration;
    public String price;
    @SerializedName("mobile_abo")
    public boolean isMobileAbo;
    @SerializedName("boutique")
    public boolean isBoutique;
    public boolean hidden;
    public boolean isAdFree;
    /**
     * The four second-purchase fields start as "", so a payload without the _no-trial keys leaves
     * them empty rather than null, and the getters then return the base text.
     */
    @SerializedName("title_no-trial")
    public String titleSecondPurchase = "";
    @SerializedName("description_no-trial")
    public String descriptionSecondPurchase = "";
    @SerializedName("price_conditions_no-trial")
    public String priceConditionsSecondPurchase = "";
    @SerializedName("button_text_no-trial")
    public String buttonTextSecondPurchase = "";
    public String priceCurrencyCode;

    /**
     * Only the exact, case-sensitive value "AboMobileBackground" matches. Calling equals on the
     * literal makes a null background return false instead of throwing.
     */
    public boolean isWithCustomBackground() {
        return "AboMobileBackground".equals(background);
    }

    /**
     * Example: with the flag true and buttonTextSecondPurchase "", this returns buttonText. With
     * the flag false, the second-purchase text is never used. The other three getters follow the
     * same rule.
     */
    public String getButtonText(boolean hasUserEverPurchased) {
        return hasUserEverPurchased && Strings.isNotEmpty(buttonTextSecondPurchase) ? buttonTextSecondPurchase
                : buttonText;
    }

    public String getDescription(boolean hasUserEverPurchased) {
        return hasUserEverPurchased && Strings.isNotEmpty(descriptionSecondPurchase) ? descriptionSecondPurchase
                : description;
    }

    public String getPriceConditions(boolean hasUserEverPurchased) {
        return hasUserEverPurchased && Strings.isNotEmpty(priceConditionsSecondPurchase)
                ? priceConditionsSecondPurchase
                : priceConditions;
    }

    public String getTitle(boolean hasUserEverPurchased) {
        return hasUserEverPurchased && Strings.isNotEmpty(titleSecondPurchase) ? titleSecondPurchase : title;
    }
}
