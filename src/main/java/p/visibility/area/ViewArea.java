/*
 * Mutable record of one occluding view: overlap bounds, coverage percent, id, class name and
 * content description.
 */
package p.visibility.area;

import android.graphics.Rect;

public class ViewArea {

    public Rect bounds;

    public int percent;

    public String description;

    public String className;

    public int viewId;

}
