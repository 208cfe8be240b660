/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
