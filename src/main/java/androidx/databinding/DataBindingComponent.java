package androidx.databinding;

/**
 * The binding component the data binding compiler generates for an app: its getters hand out the
 * instances of non-static binding adapters. The app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
