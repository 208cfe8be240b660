/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /**
     * Tells the callbacks only when the value really changes.
     */
    public void set(T value) {
        if (value != mValue && (value == null || !value.equals(mValue))) {
            mValue = value;
            notifyChange();
        }
    }
}
