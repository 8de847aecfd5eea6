/*
 * Base for view-binding login fragments; loadLoginContent is an empty hook that subclasses
 * override to fill their content.
 */
package ch.valneza.unity.paywall.ui;

import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.disco.base.ui.base.ViewBindingBaseFragment;

public abstract class BaseLoginFragment<VB extends ViewBinding> extends ViewBindingBaseFragment<VB> {

    public void loadLoginContent() {}
}
