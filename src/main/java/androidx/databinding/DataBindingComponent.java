package androidx.databinding;

/**
 * The runtime names this type but does not ship it (the databinding compiler writes it). No
 * binding adapter here is an instance method, so it declares nothing.
 */
public interface DataBindingComponent {
}
