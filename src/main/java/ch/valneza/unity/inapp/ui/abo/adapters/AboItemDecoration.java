/*
 * Sets the bottom spacing under each list row: header rows get none, so they sit directly on the
 * row below, and every other row gets interItemSpacing pixels.
 */
package ch.valneza.unity.inapp.ui.abo.adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.inapp.model.ui.AboHeaderModel;
import ch.valneza.unity.inapp.model.ui.AboRecyclerViewModel;

import java.util.List;

public class AboItemDecoration extends RecyclerView.ItemDecoration {

    private int interItemSpacing;
    /**
     * Stored as given, so the indexes used here must line up with the adapter's positions for the
     * same rows.
     */
    private List<AboRecyclerViewModel> aboRecyclerViewModels;
    public AboItemDecoration(int interItemSpacing, List<AboRecyclerViewModel> aboRecyclerViewModels) {
        this.interItemSpacing = interItemSpacing;
        this.aboRecyclerViewModels = aboRecyclerViewModels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        AboRecyclerViewModel aboRecyclerViewModel = aboRecyclerViewModels.get(position);
        // Only AboHeaderModel instances match here. AboTopHeaderModel extends the base class
        // directly, so top headers and footers still get the spacing.
        if(aboRecyclerViewModel instanceof AboHeaderModel){
            outRect.bottom = 0;
        } else {
            outRect.bottom = interItemSpacing;
        }
    }
}
