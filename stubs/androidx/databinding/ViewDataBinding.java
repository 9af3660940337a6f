// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): the base of every generated binding.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds a layout's root and the views found in it. Subclasses keep dirty flags: executeBindings
 * clears them, hasPendingBindings reports them, and invalidateAll schedules a pass on the root.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View root;
    private final Object bindingComponent;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * localFieldCount is ignored and no observable fields are tracked, whereas the library sizes
     * its field listeners from it.
     */
    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
        this.bindingComponent = bindingComponent;
    }

    /**
     * Walks the tree under root and returns numBindings slots: the root whose tag is
     * "layout/..._0" in slot 0, a view tagged "binding_N" in slot N, and a view whose id is a key
     * of viewsWithIds in that key's slot. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                index = 0;
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BOUND) {
            return BOUND.get(view);
        }
    }

    /** Marks view as the root of this binding, so DataBindingUtil hands back this binding for it. */
    protected void setRootTag(View view) {
        synchronized (BOUND) {
            BOUND.put(view, this);
        }
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The owner is only stored. The library also watches its lifecycle so that rebinds wait until
     * the owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Marks everything for a new pass, run on the root's next frame. */
    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // A rebind is a plain post to the root's message queue, not a Choreographer frame callback
        // as the library uses, and it runs whatever the lifecycle state.
        root.post(rebindRunnable);
    }

    /** Runs a pending pass now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
