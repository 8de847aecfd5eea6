/*
 * Row model with no data of its own, tagged ABO_TOP_HEADER_ITEM.
 */
package ch.valneza.unity.inapp.model.ui;

public class AboTopHeaderModel extends AboRecyclerViewModel {
    public AboTopHeaderModel(){
        super(ABO_TOP_HEADER_ITEM);
    }
}
