package androidx.databinding;

import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl, which builds bindings itself, make the calls of a binding's
 * constructor that ViewDataBinding keeps protected.
 */
public final class BindingWiring {

    private BindingWiring() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
