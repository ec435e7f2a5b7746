package androidx.databinding;

/**
 * The component that data binding hands to each binding for binding adapters that need an
 * instance. Every binding adapter of this app is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
