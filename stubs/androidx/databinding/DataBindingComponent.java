// Stand-in for androidx.databinding's runtime (databinding-runtime is not served): the component handed to bindings.
package androidx.databinding;

/** Marker for the object a binding's constructor receives; the bindings here never read it. */
public interface DataBindingComponent {
}
