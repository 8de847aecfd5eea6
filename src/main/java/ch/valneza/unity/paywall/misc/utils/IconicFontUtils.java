/*
 * Registers two custom icon fonts with the Iconics library and builds the "prefix-name" keys by
 * which Iconics looks up their glyphs. Each getter funnels into getFontIconString, which runs init
 * on the first call through this instance. init first does a one-time discovery of font providers
 * listed in the app's string resources, guarded by Iconics' own init-done flag. It then registers
 * the simple-line and abo fonts again on every call.
 */
package ch.valneza.unity.paywall.misc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.GenericFont;
import com.mikepenz.iconics.typeface.ITypeface;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IconicFontUtils {

    /**
     * Icon names registered in the fonts below; with a font prefix they form the lookup key, e.g.
     * "gmf" and IC_TAB_CHEVRON_RIGHT give "gmf-IC_TAB_CHEVRON_RIGHT".
     */
    public static final String IC_ABO_MAIL = "IC_ABO_MAIL";
    public static final String IC_ABO_PASSWORD = "IC_ABO_PASSWORD";
    public static final String IC_FEED_COMMENTS = "IC_FEED_COMMENTS";
    public static final String IC_FEED_FONT_SIZE = "IC_FEED_FONT_SIZE";
    public static final String IC_FEED_SHARE = "IC_FEED_SHARE";
    public static final String IC_FEED_SHARE_ACTION = "IC_FEED_SHARE_ACTION";
    public static final String IC_TAB_BOOKMARK_ADD = "IC_TAB_BOOKMARK_ADD";
    public static final String IC_TAB_CHEVRON_RIGHT = "IC_TAB_CHEVRON_RIGHT";

    /**
     * Public so other code can place these glyphs directly with the same code points the font
     * registration uses.
     */
    public static final Character SHARE_ACTION_UNICODE = '\ue83a';
    public static final Character SHARE_UNICODE = '\ueb78';
    public static final Character COMMENT_UNICODE = '\ue87c';

    private static final String ABO_FONT_PREFIX = "abo";
    private static final String FONT_PREFIX = "gmf";
    /**
     * Joins prefix and icon name with a hyphen: "abo" and "IC_ABO_MAIL" give "abo-IC_ABO_MAIL".
     */
    private static final String FONT_FORMAT = "%s-%s";
    private static final String ICONIC_FONT = "fonts/simple_line_icons_font.ttf";
    private static final String TAGI_ABO_REGULAR_FONT = "fonts/tagi_abo_regular.ttf";

    private Context context;
    /**
     * Per instance, so a new IconicFontUtils calls init again on its first getter call,
     * re-registering both fonts.
     */
    private boolean isInitialized = false;

    public IconicFontUtils(Context context) {
        this.context = context;
    }

    /**
     * Creates a new font under the "abo" prefix, backed by the bundled ttf asset, with the two
     * account icons mapped to code points; a fresh object on each call.
     */
    private GenericFont getAboIconFont() {
        GenericFont aboIconFont = new GenericFont(ABO_FONT_PREFIX, TAGI_ABO_REGULAR_FONT);
        aboIconFont.registerIcon(IC_ABO_MAIL, '\u0064');
        aboIconFont.registerIcon(IC_ABO_PASSWORD, '\u0067');
        return aboIconFont;
    }

    /**
     * Same pattern under the "gmf" prefix with six icons, three of which use the public code-point
     * constants above.
     */
    private GenericFont getSimpleLineIconFont() {
        GenericFont simpleLineIconFont = new GenericFont(FONT_PREFIX, ICONIC_FONT);
        simpleLineIconFont.registerIcon(IC_TAB_BOOKMARK_ADD, '\uea07');
        simpleLineIconFont.registerIcon(IC_TAB_CHEVRON_RIGHT, '\ue806');
        simpleLineIconFont.registerIcon(IC_FEED_FONT_SIZE, '\uEA0C');
        simpleLineIconFont.registerIcon(IC_FEED_SHARE_ACTION, SHARE_ACTION_UNICODE);
        simpleLineIconFont.registerIcon(IC_FEED_SHARE, SHARE_UNICODE);
        simpleLineIconFont.registerIcon(IC_FEED_COMMENTS, COMMENT_UNICODE);
        return simpleLineIconFont;
    }

    public String getAboRegularString(String iconName) {
        return getFontIconString(ABO_FONT_PREFIX, iconName);
    }

    /**
     * The flag is set before init runs, so this path attempts init at most once per instance; the
     * prefix is not checked against the registered fonts.
     */
    public String getFontIconString(String fontPrefix, String iconName) {
        if (!isInitialized) {
            isInitialized = true;
            init(context);
        }
        return String.format(FONT_FORMAT, fontPrefix, iconName);
    }

    public String getSimpleLineIconName(String iconName) {
        return getFontIconString(FONT_PREFIX, iconName);
    }

    /**
     * Public and callable directly; every call builds and registers both fonts again, while
     * provider discovery runs only until Iconics reports init done.
     */
    public void init(Context context) {
        if (!Iconics.isInitDone()) {
            String packageName = context.getPackageName();
            // Walks up the package name until an R$string class is found
            for (; ; ) {
                String[] iconProviderClasses;
                try {
                    // Example: package "a.b.c" tries "a.b.c.R$string", then "a.b.R$string", then
                    // "a.R$string"; when no dot is left the name becomes empty and the loop ends
                    // with no providers.
                    Class<?> clazz = Class.forName(packageName + ".R$string");
                    Field[] declaredFields = clazz.getFields();
                    List<String> classes = new ArrayList<>();
                    for (Field field : declaredFields) {
                        // Only public string fields whose name contains "define_font_" count; each
                        // resource's value is taken as a provider class name.
                        if (!field.getName().contains("define_font_")) {
                            continue;
                        }
                        // Looks up the resource in the app's own package, not the walked-up one;
                        // an id of 0 adds an empty string, which then fails to load and is logged
                        // below.
                        int resId = context.getResources().getIdentifier(field.getName(), "string", context.getPackageName());
                        classes.add(resId == 0 ? "" : context.getString(resId));
                    }
                    iconProviderClasses = classes.toArray(new String[classes.size()]);
                } catch (ClassNotFoundException e) {
                    if (packageName.contains(".")) {
                        packageName = packageName.substring(0, packageName.lastIndexOf('.'));
                    } else {
                        packageName = "";
                    }

                    // An empty name means every prefix failed, so fall through with an empty
                    // provider list.
                    if (!TextUtils.isEmpty(packageName)) {
                        continue;
                    }

                    iconProviderClasses = new String[0];
                }

                // Each provider is built with its no-argument constructor and registered; any
                // failure (missing class, wrong type, no such constructor) is logged and skipped
                // so the rest still register.
                for (String iconProviderClass : iconProviderClasses) {
                    try {
                        ITypeface icon = (ITypeface) Class.forName(iconProviderClass).newInstance();
                        Iconics.registerFont(icon);
                    } catch (Exception e) {
                        Log.e("Android-Iconics", "Can't init: " + iconProviderClass);
                    }
                }

                // Marked done even when some or all providers failed, so discovery is not retried
                // by later calls from any instance.
                Iconics.markInitDone();
                break;
            }
        }

        // Outside the init-done guard, so these registrations happen on every init call.
        GenericFont simpleLineIconFont = getSimpleLineIconFont();
        Iconics.registerFont(simpleLineIconFont);

        GenericFont icon = getAboIconFont();
        Iconics.registerFont(icon);
    }
}
