package androidx.databinding;

/**
 * The component type the generated bindings take. The app declares no binding adapters that need
 * an instance, so the interface has no methods.
 */
public interface DataBindingComponent {
}
