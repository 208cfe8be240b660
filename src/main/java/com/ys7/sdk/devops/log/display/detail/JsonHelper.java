/*
 * Detects JSON in log text for the detail view in two ways. obtain parses a whole text, which must
 * be exactly one object or array, and builds a tree of Formatter.Node lines in which an opening
 * bracket line holds its children and a closing bracket line. extractJsonInfo scans one line for
 * the first bracket that begins a parseable object or array, either plain or written with escaped
 * quotes inside a string, and returns its span and an indented copy. Both rely on parse, which
 * accepts only one complete object or array with nothing after it.
 */
package com.ys7.sdk.devops.log.display.detail;

import com.ys7.sdk.devops.log.display.detail.datasource.Formatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Finds JSON in text: a whole text that is one JSON object or array becomes a folding Formatter;
 * in a line, the first JSON (or JSON written as an escaped string) is located.
 */
public class JsonHelper {

    /**
     * This color is passed to each Formatter that obtain builds.
     */
    public static final int KEY_COLOR = 0xff880088;

    /**
     * Where a line's JSON is: [start, end) in the line; hasJsonStr when it is escaped (\"...\");
     * content is the JSON indented.
     */
    public static class JsonInfo {
        public boolean hasJson;
        public boolean hasJsonStr;
        public boolean isArray;
        public int start;
        public int end;
        public String content;
    }

    /** Null unless the whole text is one JSON object or array. */
    public static Formatter obtain(String text) {
        // The text is trimmed first, so leading or trailing whitespace around the JSON is allowed.
        Object value = parse(text == null ? null : text.trim());
        if (value == null) {
            return null;
        }
        return new Formatter(node(null, value, true), KEY_COLOR);
    }

    private static Object parse(String text) {
        // The cheap prefix check keeps plain text, numbers and quoted strings out of the
        // tokenizer.
        if (text == null || !(text.startsWith("{") || text.startsWith("["))) {
            return null;
        }
        try {
            JSONTokener tokener = new JSONTokener(text);
            Object value = tokener.nextValue();
            // Any content left after the first value, as in "{} tail", makes the text count as
            // non-JSON.
            if (tokener.more()) {
                return null;
            }
            return (value instanceof JSONObject || value instanceof JSONArray) ? value : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each object or array becomes a node whose text is the key prefix and opening bracket, whose
     * closing text is the bracket plus a comma unless it is last, and whose children are its
     * members; a scalar becomes a leaf with no closing text. For example, {"a":1,"b":[2]} yields
     * "{" with children "a": 1, and "b": [ (holding 2 and closing ]), then }.
     */
    private static Formatter.Node node(String key, Object value, boolean last) {
        String prefix = key == null ? "" : JSONObject.quote(key) + ": ";
        String comma = last ? "" : ",";
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Formatter.Node node = new Formatter.Node(prefix + "{", "}" + comma);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                // Because keys.next() has already been called, !keys.hasNext() is true exactly for
                // the last key, so that member gets no trailing comma.
                node.children.add(node(name, object.opt(name), !keys.hasNext()));
            }
            return node;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Formatter.Node node = new Formatter.Node(prefix + "[", "]" + comma);
            for (int i = 0; i < array.length(); i++) {
                node.children.add(node(null, array.opt(i), i == array.length() - 1));
            }
            return node;
        }
        // Strings are re-quoted with JSON escaping, while numbers, booleans and null use their
        // plain text.
        String text = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        return new Formatter.Node(prefix + text + comma, null);
    }

    /**
     * End (exclusive) of the bracket group opening at start, or -1. Quotes are followed only when
     * escaped says the JSON is not itself inside a string.
     */
    private static int matchEnd(String line, int start, boolean escaped) {
        // depth counts both kinds of bracket together without checking that they pair up; any
        // mismatch is left for parse to reject.
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < line.length(); i++) {
            char c = line.charAt(i);
            // Inside a string, a backslash skips the next character, so an escaped quote such as
            // \" does not end the string.
            if (!escaped && inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            // When escaped is true, quotes are never tracked, so brackets inside the string values
            // of escaped JSON also change depth.
            if (!escaped && c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
                if (depth == 0) {
                    return i + 1;
                }
            }
        }
        return -1;
    }

    private static String indented(Object value) throws JSONException {
        return value instanceof JSONObject ? ((JSONObject) value).toString(2) : ((JSONArray) value).toString(2);
    }

    /**
     * Tries each '{' or '[' from left to right and returns at the first one that parses; if none
     * does, an empty JsonInfo with hasJson and hasJsonStr both false comes back.
     */
    public static JsonInfo extractJsonInfo(String line) {
        JsonInfo info = new JsonInfo();
        if (line == null) {
            return info;
        }
        for (int start = 0; start < line.length(); start++) {
            char c = line.charAt(start);
            if (c != '{' && c != '[') {
                continue;
            }
            try {
                // Plain JSON is tried before the escaped form, so a line holding {"a":1} reports
                // hasJson rather than hasJsonStr.
                int end = matchEnd(line, start, false);
                Object value = end < 0 ? null : parse(line.substring(start, end));
                if (value != null) {
                    info.hasJson = true;
                    info.isArray = value instanceof JSONArray;
                    info.start = start;
                    info.end = end;
                    info.content = indented(value);
                    return info;
                }
                // For text like {\"a\":1}, plain matching fails because the quotes never balance,
                // so the span is matched again while ignoring quotes.
                end = matchEnd(line, start, true);
                if (end > 0) {
                    // Escaped quotes are restored before doubled backslashes, which turns
                    // {\"a\":\"x\\\\y\"} into {"a":"x\\y"}.
                    String unescaped = line.substring(start, end).replace("\\\"", "\"").replace("\\\\", "\\");
                    value = parse(unescaped);
                    if (value != null) {
                        info.hasJsonStr = true;
                        info.isArray = value instanceof JSONArray;
                        info.start = start;
                        info.end = end;
                        info.content = indented(value);
                        return info;
                    }
                }
            } catch (JSONException e) {
                // not JSON from here: try the next bracket
            }
        }
        return info;
    }
}
