/* Stand-in for AndroidX data binding runtime (androidx.databinding:databinding-runtime / -adapters / baseLibrary), which Maven Central does not serve; only the members this app calls. */
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
    String[] value() default {};
}
