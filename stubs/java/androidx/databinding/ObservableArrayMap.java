/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * An ArrayMap that tells its callbacks which key was put or removed.
 */
public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    private transient List<OnMapChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (!mListeners.contains(callback)) {
            mListeners.add(callback);
        }
    }

    @Override
    public void removeOnMapChangedCallback(OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        mListeners.remove(callback);
    }

    @Override
    public void clear() {
        boolean wasEmpty = isEmpty();
        super.clear();
        if (!wasEmpty) {
            notifyChange(null);
        }
    }

    @Override
    public V put(K k, V v) {
        V val = super.put(k, v);
        notifyChange(k);
        return val;
    }

    @Override
    public V removeAt(int index) {
        K key = keyAt(index);
        V value = super.removeAt(index);
        notifyChange(key);
        return value;
    }

    @Override
    public V setValueAt(int index, V value) {
        K key = keyAt(index);
        V oldValue = super.setValueAt(index, value);
        notifyChange(key);
        return oldValue;
    }

    private void notifyChange(Object key) {
        for (OnMapChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onMapChanged(this, key);
        }
    }
}
