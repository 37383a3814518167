package android.databinding;

/**
 * Component passed to the bindings; the app has no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
