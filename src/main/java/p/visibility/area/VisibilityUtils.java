/*
 * Measures how much of a view shows on screen. calculateVisiblePercent first rejects hidden views,
 * hidden windows and lifecycles below RESUMED, then takes the view's global visible rect.
 * collectOccludingViews climbs the ancestor chain and records every later sibling whose on-screen
 * rect overlaps that rect. unionArea merges those overlaps into one area by splitting rectangles
 * into disjoint pieces, and the merged area is taken off the visible area before dividing by the
 * view's full size. getVisibleRect and computeVisibleRect are a separate path: they walk up the
 * parents, shifting a rect by layout position, translation and scroll and clipping it at each
 * level.
 */
package p.visibility.area;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class VisibilityUtils {

    public static final String TAG = "c";

    /**
     * Builds a list of pairwise disjoint rects: each new rect adds only its pieces not already
     * covered, so overlaps are counted once. Example: A(0,0,10,10) then B(5,0,15,10) adds only
     * (10,0,15,10), giving 100 + 50 = 150.
     */
    public static float unionArea(List<Rect> rectList) {
        List<Rect> uncoveredRects = new ArrayList<>();
        for (Rect rect : rectList) {
            // The pieces are appended to the same list, so rects processed later are also cut
            // against them.
            uncoveredRects.addAll(subtractRect(uncoveredRects, rect));
        }
        float result = 0f;
        for (Rect rect : uncoveredRects) {
            result += rect.width() * rect.height();
        }
        return result;
    }

    /**
     * Works on a copy, so neither argument changes; a rect that only touches or misses gives an
     * empty Rect.
     */
    public static Rect intersectRect(Rect main, Rect inside) {
        Rect rect = new Rect(main);
        if (rect.intersect(inside)) {
            return rect;
        }
        return new Rect();
    }

    /**
     * Adds each area's bounds object itself, not a copy.
     */
    public static List<Rect> extractRects(List<ViewArea> viewAreas) {
        List<Rect> rects = new ArrayList<>();
        for (ViewArea area : viewAreas) {
            rects.add(area.bounds);
        }
        return rects;
    }

    /**
     * Returns the parts of mainRect covered by none of uncoveredRects. It cuts mainRect against
     * the first rect, then recurses on each leftover piece with the rest of the list.
     */
    public static List<Rect> subtractRect(List<Rect> uncoveredRects, Rect mainRect) {
        List<Rect> result = new ArrayList<>();
        List<Rect> rectsToCover = new ArrayList<>(uncoveredRects);

        // Base case: nothing left to cut against, so the whole rect remains uncovered.
        if (uncoveredRects.size() == 0) {
            result.add(mainRect);
            return result;
        }
        Rect nextRectToCover = uncoveredRects.get(0);
        List<Rect> newUncoveredRects = new ArrayList<>();

        // Fully covered by the first rect: only that rect goes in, and it is dropped again below,
        // so the loop yields nothing.
        if (nextRectToCover.contains(mainRect)) {
            newUncoveredRects.add(nextRectToCover);
        } else {
            Rect intersection = intersectRect(nextRectToCover, mainRect);
            if (intersection.width() * intersection.height() > 0) {
                newUncoveredRects.add(nextRectToCover);
                // The up to four strips tile mainRect minus the intersection. Top and bottom
                // strips span mainRect's full width; left and right span only the intersection's
                // height. Example: main (0,0,10,10) cut by (5,5,20,20) gives intersection
                // (5,5,10,10), top (0,0,10,5) and left (0,5,5,10), 75 in total.
                if (mainRect.top != intersection.top) {
                    newUncoveredRects.add(new Rect(mainRect.left, mainRect.top, mainRect.right, intersection.top));
                }
                if (mainRect.left != intersection.left) {
                    newUncoveredRects.add(new Rect(mainRect.left, intersection.top, intersection.left, intersection.bottom));
                }
                if (mainRect.bottom != intersection.bottom) {
                    newUncoveredRects.add(new Rect(mainRect.left, intersection.bottom, mainRect.right, mainRect.bottom));
                }
                if (mainRect.right != intersection.right) {
                    newUncoveredRects.add(new Rect(intersection.right, intersection.top, mainRect.right, intersection.bottom));
                }
            } else {
                // No overlap: mainRect passes through whole to the next rects.
                newUncoveredRects.add(nextRectToCover);
                newUncoveredRects.add(mainRect);
            }
        }

        // The first rect is now handled: drop it from the list to recurse with, and drop the copy
        // of it that every branch put first in newUncoveredRects.
        rectsToCover.remove(0);
        newUncoveredRects.remove(0);
        for (Rect rect : newUncoveredRects) {
            result.addAll(subtractRect(rectsToCover, rect));
        }
        return result;
    }


    /***
     * Recursive method to collect all occluding views.
     * @param view The view whose later siblings are tested; moves up to its parents on recursion
     * @param targetRect The rect for which the occluding views will be searched.
     * @param areas The views that found to occlude the current view
     * @param excludeViews The views that should be excluded from the calculations
     * @return The collected occluding areas.
     */
    public static List<ViewArea> collectOccludingViews(View view,
                                                 Rect targetRect,
                                                 List<ViewArea> areas,
                                                 List<View> excludeViews) {

        // Stops below the root, so the root view's own children are never scanned as occluders.
        if (view.getParent() == view.getRootView() || view.getParent() == null) {
            return areas;
        }
        List<ViewArea> areaGroup = new ArrayList<>();

        if(view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            Rect occludingRect = new Rect();
            boolean currentFound = false;
            int childCount = parent.getChildCount();
            // Only children after the view in child order count; currentFound turns true at the
            // view, so earlier siblings are skipped.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (view == child) {
                    currentFound = true;
                } else if (!excludeViews.contains(child) &&
                        currentFound &&
                        child.getVisibility() == View.VISIBLE &&
                        child.getGlobalVisibleRect(occludingRect) &&
                        targetRect.width() != 0 &&
                        targetRect.height() != 0) {

                    // occludingRect is overwritten for each child, so the bounds stored must be
                    // this fresh copy.
                    Rect intersection = intersectRect(occludingRect, targetRect);
                    if(intersection.width() != 0 && intersection.height() != 0) {
                        ViewArea area = new ViewArea();
                        area.bounds = intersection;
                        area.viewId = child.getId();
                        area.className = child.getClass().getName();
                        area.description = String.valueOf(child.getContentDescription());
                        // Integer percent of the target covered by this one child, rounded down.
                        // Example: 50x40 over a 100x100 target gives 2000*100/10000 = 20.
                        area.percent =
                                (intersection.width() * intersection.height() * 100) /
                                        (targetRect.width() * targetRect.height());
                        areaGroup.add(area);
                    }
                }
            }
        }

        // areas is the caller's list, mutated here and returned.
        areas.addAll(areaGroup);
        // Recursing on the parent collects the parent's later siblings, which can cover the view
        // as well.
        if (view.getParent() instanceof View) {
            return collectOccludingViews((View) view.getParent(), targetRect, areas, excludeViews);
        }
        return areas;
    }

    /**
     * Mutates the caller's rect in place. It converts the rect into the parent's coordinates, then
     * hands the parent on; it returns an empty Rect on a null view, a missing parent or zero area.
     */
    public static Rect getVisibleRect(View view, Rect visibleRectOnScreen) {
        if (view == null || view.getParent() == null) {
            return new Rect();
        }
        adjustRectToParent(visibleRectOnScreen, view);
        if (visibleRectOnScreen.height() * visibleRectOnScreen.width() <= 0) {
            return new Rect();
        }

        if (view.getParent() == view.getRootView()) {
            return visibleRectOnScreen;
        }
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ViewGroup.LayoutParams params = ((ViewGroup) view.getParent()).getLayoutParams();
            // A parent whose height wraps its content is only offset, not clipped, and the walk
            // moves one level up.
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return getVisibleRect((View) view.getParent(), visibleRectOnScreen);
            }
        }
        return computeVisibleRect((View) view.getParent(), visibleRectOnScreen);
    }

    /**
     * Returns 0 with null areas on every early exit, so callers must not expect a list then.
     */
    public static ViewAreaGroup calculateVisiblePercent(View view, List<View> excludedViews) {
        if (view == null
                || view.getVisibility() != View.VISIBLE
                || view.getRootView() == null
                || view.getRootView().getParent() == null
                || view.getWindowVisibility() != View.VISIBLE
                || isNotResumed(view)) {
            return new ViewAreaGroup(0);
        }

        Rect mainRect = new Rect();
        boolean visible = view.getGlobalVisibleRect(mainRect);
        if (!visible) {
            return new ViewAreaGroup(0);
        }

        List<ViewArea> areas = new ArrayList<>();
        // The occluders are searched only within mainRect, the part already on screen.
        areas = collectOccludingViews(view, mainRect, areas, excludedViews);

        int uncoveredArea = (int) unionArea(extractRects(areas));
        // Visible area minus the merged occluded area, over the view's full size. Example: a
        // 200x100 view with 200x50 on screen and 2000 occluded gives 100*(10000-2000)/20000 = 40.
        int percent = (int) (100.0f * (mainRect.height() * mainRect.width() - uncoveredArea) / (view.getHeight() * view.getWidth()));

        ViewAreaGroup result = new ViewAreaGroup(percent, areas);
        return result;
    }

    /**
     * Each level clips the rect to what its parent shows, given scroll and translation, then
     * recurses until the parent is the root.
     */
    public static Rect computeVisibleRect(View view, Rect viewRectOnScreen) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return new Rect();
        }
        // Moves the incoming rect from this view's coordinates into its parent's before
        // intersecting.
        adjustRectToParent(viewRectOnScreen, view);

        Rect viewRectOnParent = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Rect visibleRectOnParent;
        if (view.getParent() == null) {
            Log.e(TAG, "view == null or parent == null");
            visibleRectOnParent = new Rect();
        } else if (view.getParent() instanceof View) {
            int parentHeight = ((View) view.getParent()).getHeight();
            int parentWidth = ((View) view.getParent()).getWidth();
            int top = ((View) view.getParent()).getScrollY();
            int left = ((View) view.getParent()).getScrollX();
            // Only the vertical test empties the rect; horizontal overflow is handled by the
            // clamps below.
            if (viewRectOnParent.top + view.getTranslationY() - top > parentHeight
                    || viewRectOnParent.bottom + view.getTranslationY() - top < 0) {
                visibleRectOnParent = new Rect();

            } else {
                // Clamp the view's translated, scrolled frame to the parent's bounds. Example: top
                // 50, bottom 300, scrollY 100, parent height 500 gives top -50 clamped to 0 and
                // bottom 200.
                int visibleTop = (viewRectOnParent.top + (int) view.getTranslationY()) - top;
                if (visibleTop<0) {
                    visibleTop = 0;
                }
                int visibleBottom = (viewRectOnParent.bottom + (int) view.getTranslationY()) - top;
                if (visibleBottom > parentHeight) {
                    visibleBottom = parentHeight;
                }
                int visibleLeft = (viewRectOnParent.left + (int) view.getTranslationX()) - left;
                if (visibleLeft<0) {
                    visibleLeft = 0;
                }
                int visibleRight = (viewRectOnParent.right + (int) view.getTranslationX()) - left;
                if (visibleRight > parentWidth) {
                    visibleRight = parentWidth;
                }
                visibleRectOnParent = new Rect(visibleLeft, visibleTop, visibleRight, visibleBottom);
            }
        } else {
            visibleRectOnParent = new Rect();
        }

        Rect visibleRectOnScreen = intersectRect(visibleRectOnParent, viewRectOnScreen);
        // Without window focus the whole result is empty, whatever the geometry.
        if (!view.hasWindowFocus()) {
            return new Rect();
        }
        if (view.getParent() == view.getRootView()) {
            return visibleRectOnScreen;
        }
        return computeVisibleRect((View) view.getParent(), visibleRectOnScreen);
    }


    /**
     * Walks the view's context chain looking for a lifecycle owner.
     *
     * @param view
     * @return true if the first lifecycle owner found is not at least RESUMED,
     * false if there is no context or no lifecycle owner in the chain.
     */
    public static boolean isNotResumed(View view) {
        boolean isInactive = false;
        Context cont = view.getContext();
        if(cont == null){
            return false;
        }
        // Only ContextWrapper instances are inspected; at the first base context that is not a
        // wrapper the loop ends and false comes back.
        while (cont instanceof ContextWrapper) {
            if(cont instanceof LifecycleOwner){
                // The lifecycle is cast to LifecycleRegistry, so the owner must supply one. The
                // value is true when at least RESUMED, so its negation is returned.
                isInactive = ((LifecycleRegistry)((LifecycleOwner)cont).getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                return !isInactive;
            }
            cont = ((ContextWrapper) cont).getBaseContext();
        }
        return isInactive;
    }

    /**
     * Shifts drawRect in place from the view's coordinates into its parent's. A null rect is left
     * alone; with no View parent the scroll is taken as 0.
     */
    public static void adjustRectToParent(Rect drawRect, View view) {
        if (drawRect == null) {
            return;
        }
        int parentScrollY = 0;
        int parentScrollX = 0;
        if (view.getParent() instanceof View) {
            parentScrollY = ((View) view.getParent()).getScrollY();
            parentScrollX = ((View) view.getParent()).getScrollX();
        }
        // Each edge moves by left or top plus translation minus parent scroll. Example: left 20,
        // translationX 5, scrollX 10 shifts by 15, truncated to int.
        drawRect.left = (int) (drawRect.left + (view.getLeft() + view.getTranslationX() - parentScrollX));
        drawRect.top = (int) (drawRect.top + (view.getTop() + view.getTranslationY() - parentScrollY));
        drawRect.right = (int) (drawRect.right + (view.getLeft() + view.getTranslationX() - parentScrollX));
        drawRect.bottom = (int) (drawRect.bottom + (view.getTop() + view.getTranslationY() - parentScrollY));
    }

}
