/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding of a layout; one a module, generated.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
