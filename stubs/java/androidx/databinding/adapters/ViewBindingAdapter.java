/* Stand-in for AndroidX data binding adapters (androidx.databinding:databinding-adapters), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setOnLongClick(View view, View.OnLongClickListener clickListener, boolean clickable) {
        view.setOnLongClickListener(clickListener);
        view.setLongClickable(clickable);
    }
}
