package androidx.databinding;

/**
 * What the binding compiler generates for the app: one getter per binding-adapter class whose
 * adapters are instance methods. All of the app's adapters are static, so it has none.
 */
public interface DataBindingComponent {
}
