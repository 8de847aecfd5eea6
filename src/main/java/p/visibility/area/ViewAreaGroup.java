/*
 * Result that pairs an overall visible percent with the occluding areas behind it; areas stays
 * null when only a percent is given.
 */
package p.visibility.area;

import java.util.List;

public class ViewAreaGroup {

    public List<ViewArea> areas;

    public int percent;

    public ViewAreaGroup(int percent) {
        this.percent = percent;
    }

    public ViewAreaGroup(int percent, List<ViewArea> areas) {
        this.percent = percent;
        this.areas = areas;
    }

}
