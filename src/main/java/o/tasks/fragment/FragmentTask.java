/*
 * Base for named tasks; getFragment returns null unless a subclass overrides it.
 */
package o.tasks.fragment;

import androidx.fragment.app.Fragment;

import o.tasks.queue.CanonicalNamed;

public abstract class FragmentTask extends CanonicalNamed {

    public Fragment getFragment() {
        return null;
    }

}
