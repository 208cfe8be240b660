package androidx.databinding;

/**
 * The binding component of the app: the app's binding adapters are all static, so it has no getters.
 */
public interface DataBindingComponent {
}
