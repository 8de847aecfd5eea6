/*
 * Header row model tagged ABO_HEADER_ITEM that holds the title text passed to its constructor.
 */
package ch.valneza.unity.inapp.model.ui;

public class AboHeaderModel extends AboRecyclerViewModel {
    public String headerTitle;
    public AboHeaderModel(String headerTitle){
        super(ABO_HEADER_ITEM);
        this.headerTitle = headerTitle;
    }
}
