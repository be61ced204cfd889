package androidx.databinding;

/**
 * What the Android build generates for the app: the component interface that would hand out
 * instance binding adapters. Every binding adapter of this app is static, so it has no methods.
 */
public interface DataBindingComponent {
}
