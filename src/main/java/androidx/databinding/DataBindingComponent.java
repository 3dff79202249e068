package androidx.databinding;

/**
 * The component interface that the data binding compiler normally generates; the app binds no
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
