// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served).
package androidx.databinding;

/**
 * Marker for the component that binding adapters can be looked up on. The app declares no
 * instance binding adapters, so it has no members; bindings are built with a null component.
 */
public interface DataBindingComponent {
}
