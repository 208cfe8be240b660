/* Stand-in for AndroidX data binding adapters (androidx.databinding:databinding-adapters), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
