/*
 * Base activity that inflates a view binding in onCreate, uses the binding's root as the content
 * view, and drops the binding in onDestroy. Subclasses supply only the inflater function.
 * getBinding returns null before onCreate has run and after onDestroy.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.ui.screens.base.BaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingActivity<VB extends ViewBinding> extends BaseActivity {
    public ViewBinding binding;

    public final VB getBinding() {
        ViewBinding vb = this.binding;
        if (!(vb instanceof ViewBinding)) {
            return null;
        }
        return (VB) vb;
    }

    /**
     * Called once in each onCreate with the activity's own layout inflater, and it must return the
     * binding whose root becomes the content view.
     */
    public abstract Function1<LayoutInflater, VB> getBindingInflater();

    @Override
    public void onCreate(Bundle bundle) {
        // The base class setup runs before the binding is inflated.
        super.onCreate(bundle);
        Function1<LayoutInflater, VB> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        this.binding = bindingInflater.invoke(layoutInflater);
        setContentView(this.binding == null ? null : this.binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field lets the binding's views be released after destroy, and getBinding
        // then returns null.
        this.binding = null;
    }
}
