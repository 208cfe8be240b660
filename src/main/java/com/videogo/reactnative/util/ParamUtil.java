/*
 * Reads values sent over the React Native bridge and converts them. Nested maps and arrays become
 * org.json objects through mutual recursion between the two convert methods. Single values are
 * read leniently: strings, numbers and booleans are converted between one another, with defaults
 * when absent. CSS-style colour strings are parsed into Android colour ints.
 */
package com.videogo.reactnative.util;

import android.graphics.Color;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamUtil
{

	/**
	 * A digit's index in this string is its hex value. Input must be uppercase first, which
	 * parseColor does.
	 */
	public static final String HEX_CHAR = "0123456789ABCDEF";

	@SuppressWarnings("boxing")
	public static JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException
	{
		JSONArray array = new JSONArray();
		for (int i = 0; i < readableArray.size(); i++)
		{
			switch (readableArray.getType(i))
			{
			// Null elements are kept as JSONObject.NULL, as in maps, so later indexes do not shift.
			case Null:
				array.put(JSONObject.NULL);
				break;
			case Boolean:
				array.put(readableArray.getBoolean(i));
				break;
			case Number:
				// The bridge delivers every number as a double. Whole values are stored as long so
				// that 3.0 serialises as 3, while 2.5 stays a double.
				Double number = readableArray.getDouble(i);
				if (number.longValue() == number.doubleValue())
				{
					array.put(number.longValue());
				}
				else
				{
					array.put(number);
				}
				break;
			case String:
				array.put(readableArray.getString(i));
				break;
			case Map:
				array.put(convertMapToJson(readableArray.getMap(i)));
				break;
			case Array:
				// Nested arrays recurse with no depth limit, so depth follows the input.
				array.put(convertArrayToJson(readableArray.getArray(i)));
				break;
			}
		}
		return array;
	}

	@SuppressWarnings("boxing")
	public static JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException
	{
		JSONObject object = new JSONObject();
		ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
		while (iterator.hasNextKey())
		{
			String key = iterator.nextKey();
			// Same type dispatch as convertArrayToJson, but keyed by name, so an element's
			// position plays no part.
			switch (readableMap.getType(key))
			{
			case Null:
				object.put(key, JSONObject.NULL);
				break;
			case Boolean:
				object.put(key, readableMap.getBoolean(key));
				break;
			case Number:
				Double number = readableMap.getDouble(key);
				if (number.longValue() == number.doubleValue())
				{
					object.put(key, number.longValue());
				}
				else
				{
					object.put(key, number);
				}
				break;
			case String:
				object.put(key, readableMap.getString(key));
				break;
			case Map:
				object.put(key, convertMapToJson(readableMap.getMap(key)));
				break;
			case Array:
				object.put(key, convertArrayToJson(readableMap.getArray(key)));
				break;
			}
		}
		return object;
	}

	public static boolean getBoolean(ReadableMap param, String key)
	{
		// param must not be null here, unlike the two readers below, which check it. A missing
		// key, a map, an array or null gives false.
		if (param.hasKey(key))
		{
			ReadableType type = param.getType(key);
			if (type.equals(ReadableType.Boolean))
				return param.getBoolean(key);
			else if (type.equals(ReadableType.String))
			{
				// The string comparison ignores case: "TRUE" gives true, while "1" or "yes" give
				// false.
				return "true".equalsIgnoreCase(param.getString(key));
			}
			else if (type.equals(ReadableType.Number))
			{
				return 0 != param.getInt(key);
			}
		}
		return false;
	}

	public static int getIntWithDefaultValue(ReadableMap param, String key, int defaultValue)
	{
		if (null != param && param.hasKey(key))
		{
			try
			{
				// String values are parsed as decimal ints: "12" gives 12. "1.5", "abc", or a map
				// value throws inside the try, so the default is returned.
				return ReadableType.String.equals(param.getType(key))
						? Integer.parseInt(param.getString(key)) : param.getInt(key);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return defaultValue;
	}

	public static String getStringWithDefaultValue(ReadableMap param, String key, String defaultValue)
	{
		if (null != param && param.hasKey(key))
		{
			ReadableType type = param.getType(key);
			if (ReadableType.String.equals(type))
			{
				return param.getString(key);
			}
			else if (ReadableType.Boolean.equals(type))
			{
				return String.valueOf(param.getBoolean(key));
			}
			else if (ReadableType.Number.equals(type))
			{
				// Whole numbers are written as plain integer digits, so 5.0 becomes "5" and 5.5
				// stays "5.5". Maps, arrays and null return defaultValue.
				double number = param.getDouble(key);
				if (number == (long) number)
					return String.valueOf((long) number);
				return String.valueOf(number);
			}
		}
		return defaultValue;
	}

	public static String getStringWithEmptyDefault(ReadableMap param, String key)
	{
		// A missing key, a null value, a map or an array all give "".
		return getStringWithDefaultValue(param, key, "");
	}

	public static int parseColor(String value, int defaultColor)
	{
		// value must not be null. "#RRGGBB" and "#AARRGGBB" go to Color.parseColor. Three-digit
		// "#RGB" is expanded by hand, and any other length after "#" returns defaultColor.
		if (value.startsWith("#"))
		{
			if (value.length() == 7 || value.length() == 9)
				return Color.parseColor(value);
			else if (value.length() == 4)
			{
				value = value.toUpperCase();
				// Each digit 0..15 is scaled to 0..255. For "#F80": F gives 255, 8 gives 8*255/15
				// = 136, and 0 gives 0.
				float r = ParamUtil.HEX_CHAR.indexOf(value.charAt(1)) * 255 / 15.0f;
				float g = ParamUtil.HEX_CHAR.indexOf(value.charAt(2)) * 255 / 15.0f;
				float b = ParamUtil.HEX_CHAR.indexOf(value.charAt(3)) * 255 / 15.0f;
				return Color.rgb((int) r, (int) g, (int) b);
			}
		}
		else
		{
			if (value.startsWith("rgba("))
			{
				// Strips "rgba(", the final character and any spaces. Alpha runs 0..1 and is
				// scaled, for example 0.5 gives 127.
				String temp = value.substring("rgba(".length(), value.length() - 1).replace(" ", "");
				int r = Integer.parseInt(temp.split(",")[0]);
				int g = Integer.parseInt(temp.split(",")[1]);
				int b = Integer.parseInt(temp.split(",")[2]);
				float a = Float.parseFloat(temp.split(",")[3]);

				return Color.argb((int) (a * 255), r, g, b);
			}
			else if (value.startsWith("rgb("))
			{
				// Same stripping as the rgba branch, but with three components. Color.rgb makes
				// the result fully opaque.
				String temp = value.substring("rgb(".length(), value.length() - 1).replace(" ", "");
				int r = Integer.parseInt(temp.split(",")[0]);
				int g = Integer.parseInt(temp.split(",")[1]);
				int b = Integer.parseInt(temp.split(",")[2]);

				return Color.rgb(r, g, b);
			}
		}
		return defaultColor;
	}

	public static int parseColor(String value)
	{
		// The fallback is a fully opaque dark grey.
		return parseColor(value, 0xff333333);
	}
}
