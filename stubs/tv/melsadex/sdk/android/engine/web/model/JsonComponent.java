/*
 * Stand-in for tv.melsadex.sdk.android.engine.web.model.JsonComponent (the Melsadex in-feed ad
 * SDK, which no registry serves): the state of one ad component as the ad's script sends it.
 */
package tv.melsadex.sdk.android.engine.web.model;

public class JsonComponent {
    private final String id;
    private final boolean visible;
    private final boolean defaultVisible;
    private final boolean active;
    private final boolean defaultActive;
    private final Size size;

    public JsonComponent(String id, boolean visible, boolean defaultVisible, boolean active, boolean defaultActive, Size size) {
        this.id = id;
        this.visible = visible;
        this.defaultVisible = defaultVisible;
        this.active = active;
        this.defaultActive = defaultActive;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDefaultVisible() {
        return defaultVisible;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public Size getSize() {
        return size;
    }

    /** A size in dp. */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
