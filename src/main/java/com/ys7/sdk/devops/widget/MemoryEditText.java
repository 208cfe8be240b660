/*
 * Remembers text entered in an auto-complete field and offers it back as suggestions. History
 * lives in a private SharedPreferences file, one string per key joined with "-XOX-". The adapter
 * is built over the in-memory history list. addToHistory and setKey change that list and set the
 * adapter again to refresh the dropdown.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MemoryEditText extends AppCompatAutoCompleteTextView {

    public SharedPreferences preferences;
    public String key = "COMMON";
    public List<String> history = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public MemoryEditText(@NonNull Context context) {
        this(context, null);
    }

    public MemoryEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        preferences = context.getSharedPreferences(MemoryEditText.class.getSimpleName(), Context.MODE_PRIVATE);
        loadHistory();
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, history);
        setAdapter(adapter);
    }

    public final void loadHistory() {
        String history = preferences.getString(key, "");
        // An empty stored value splits to a single "" entry, which addToHistory removes before
        // saving.
        this.history.addAll(Arrays.asList(history.split("-XOX-")));
    }

    public void addToHistory(String content) {
        if (content.length() >= 4) {
            history.remove("");
            history.remove(content);
            // Keeps at most 100 entries. When 100 are stored, the oldest is dropped before the new
            // one goes to the front.
            if (history.size() == 100) {
                history.remove(99);
            }
            history.add(0, content);
            String finalHistory = "";
            for (int i = 0; i < history.size(); i++) {
                finalHistory += history.get(i) + (i == history.size() - 1 ? "" : "-XOX-");
            }
            preferences.edit().putString(key, finalHistory).apply();
            setAdapter(adapter);
        }
    }

    /**
     * Switching the key swaps in that key's stored list, so different fields can keep separate
     * histories.
     */
    public void setKey(String key) {
        this.key = key;
        history.clear();
        loadHistory();
        setAdapter(adapter);
    }

}
