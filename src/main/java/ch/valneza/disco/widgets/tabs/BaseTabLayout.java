package ch.valneza.disco.widgets.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip of the category bar: the material TabLayout, with its own tab-selection listeners
 * (selectedListeners) that receive a {@link Tab} carrying the tab's position and custom view.
 */
public class BaseTabLayout extends TabLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        public final int position;
        public final View customView;

        public Tab(int position, View customView) {
            this.position = position;
            this.customView = customView;
        }
    }

    protected final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    public BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Tab t = toTab(tab);
                for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                    listener.onTabSelected(t);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Tab t = toTab(tab);
                for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                    listener.onTabUnselected(t);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Tab t = toTab(tab);
                for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                    listener.onTabReselected(t);
                }
            }
        });
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        selectedListeners.remove(listener);
    }

    private static Tab toTab(TabLayout.Tab tab) {
        return tab == null ? null : new Tab(tab.getPosition(), tab.getCustomView());
    }
}
