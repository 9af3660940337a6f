// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): layout id -> binding lookup.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout's root into its binding; one per module, joined by its dependencies. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(int layoutId, View view);

    public abstract ViewDataBinding getDataBinder(int layoutId, View[] views);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
