/*
 * A single-method contract for startup work that receives the Application.
 */
package app.init;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);

}
