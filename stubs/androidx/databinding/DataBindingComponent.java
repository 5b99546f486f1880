/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry serves.
 * The data-binding compiler would generate this interface; the app needs no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
