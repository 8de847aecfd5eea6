/*
 * Groups subscription products into titled sections for display.
 */
package ch.valneza.unity.inapp.model;

import ch.valneza.unity.disco.base.model.AboProduct;

import java.util.List;

public class AboProductSections {
    public List<AboProductSection> sections;

    public static class AboProductSection {
        public String title;
        public List<AboProduct> items;
    }
}
