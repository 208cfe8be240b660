/*
 * Builds a text dump of an activity's instance fields by reflection and shows it in a selectable,
 * padded TextView inside a scroll view. startPreview starts at the activity's own class and walks
 * up through its superclasses. For each class it writes a header, then every non-static field as
 * its type, name and value. The text is built once per call and does not change when the fields
 * change later.
 */
package com.ys7.sdk.devops.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The page memory preview: the fields a page holds (its class and super classes up to the
 * framework's), each with its type and value.
 */
public class ObjectPreviewLayout extends ScrollView {
    public final TextView textView;

    public ObjectPreviewLayout(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextIsSelectable(true);
        // Converts 12 dp of padding to pixels.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView);
    }

    public void startPreview(Activity activity) {
        StringBuilder builder = new StringBuilder();
        // The walk stops at the first class whose name starts with "android."; superclasses from
        // androidx are still listed. The null check ends the walk if no such class is reached.
        for (Class<?> c = activity.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            builder.append("== ").append(c.getName()).append(" ==\n");
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                builder.append(field.getType().getSimpleName()).append(' ').append(field.getName()).append(" = ");
                try {
                    // setAccessible lets private fields be read. Any failure, including a value
                    // whose toString throws while it is appended, shows the exception's simple
                    // name instead of ending the dump; a null value prints as "null".
                    field.setAccessible(true);
                    builder.append(field.get(activity));
                } catch (Throwable t) {
                    builder.append('(').append(t.getClass().getSimpleName()).append(')');
                }
                builder.append('\n');
            }
        }
        textView.setText(builder);
    }
}
