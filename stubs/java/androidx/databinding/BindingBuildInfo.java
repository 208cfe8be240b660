/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface BindingBuildInfo {
}
