/*
 * Moves values between annotated beans, request parameters and org.json objects by reflection.
 * fields collects the instance fields of a class and its superclasses, and each public method
 * walks that list. convJSONToObject sets fields through fromJson, which coerces each member to the
 * field type and calls back into convJSONToObject for nested objects; convObjectToJSON reads
 * fields through toJson, which calls back into convObjectToJSON for nested annotated objects. A
 * field that fails to convert is printed and skipped, so the other fields still get filled.
 */
package com.videogo.restful;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.annotation.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts beans by their annotations: {@link Serializable} fields to and from JSON,
 * {@link HttpParam} fields to request parameters. Fields of superclasses are included.
 */
public class ReflectionUtils {

	/**
	 * A request parameter: the {@link HttpParam} name and the field's value.
	 */
	public static class NameObjectParam {
		public String name;
		public Object object;

		public NameObjectParam(String name, Object object) {
			this.name = name;
			this.object = object;
		}
	}

	/**
	 * Subclass fields come first, then each superclass up to Object; static fields are left out,
	 * and each field is made accessible so private ones can be read and set.
	 */
	private static List<Field> fields(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	public static List<NameObjectParam> convObjectToParams(Object obj) {
		List<NameObjectParam> params = new ArrayList<NameObjectParam>();
		if (obj == null) {
			return params;
		}
		for (Field field : fields(obj.getClass())) {
			HttpParam httpParam = field.getAnnotation(HttpParam.class);
			if (httpParam != null) {
				try {
					// The raw field value goes in, unconverted and possibly null.
					params.add(new NameObjectParam(httpParam.name(), field.get(obj)));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return params;
	}

	/**
	 * Sets every {@link Serializable} field whose member is in the JSON object; others keep their
	 * values. A member that does not fit its field is skipped.
	 */
	public static void convJSONToObject(JSONObject json, Object obj) {
		if (json == null || obj == null) {
			return;
		}
		for (Field field : fields(obj.getClass())) {
			Serializable serializable = field.getAnnotation(Serializable.class);
			// A JSON null counts as absent.
			if (serializable == null || !json.has(serializable.name()) || json.isNull(serializable.name())) {
				continue;
			}
			try {
				Object value = fromJson(json.get(serializable.name()), field.getType(), field.getGenericType());
				// fromJson gives null when no conversion fits; setting null into a primitive field
				// would throw, so it is skipped there.
				if (value != null || !field.getType().isPrimitive()) {
					field.set(obj, value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static Object fromJson(Object value, Class<?> type, Type genericType) throws Exception {
		if (type == String.class) {
			// Any member becomes text, so the number 5 gives "5" and a nested object gives its
			// JSON text.
			return String.valueOf(value);
		} else if (type == int.class || type == Integer.class) {
			// Numbers are narrowed and text is parsed: "12" becomes 12 for an int field, while
			// "abc" throws and the caller skips the field.
			return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
		} else if (type == long.class || type == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
		} else if (type == double.class || type == Double.class) {
			return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
		} else if (type == float.class || type == Float.class) {
			return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(String.valueOf(value));
		} else if (type == boolean.class || type == Boolean.class) {
			// A Boolean passes through; otherwise the text "true" in any case, or "1", is true, so
			// the number 1 gives true and 0 gives false.
			return value instanceof Boolean ? value : Boolean.parseBoolean(String.valueOf(value))
					|| "1".equals(String.valueOf(value));
		} else if (List.class.isAssignableFrom(type) && value instanceof JSONArray) {
			// Items keep their JSON form when the list is raw or its type argument is not a plain
			// class; one item that fails to convert fails the whole list.
			Class<?> itemType = Object.class;
			if (genericType instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
				if (arg instanceof Class) {
					itemType = (Class<?>) arg;
				}
			}
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(itemType == Object.class ? array.get(i) : fromJson(array.get(i), itemType, itemType));
			}
			return list;
		} else if (value instanceof JSONObject && type != Object.class) {
			// The field type needs a no-argument constructor; its fields are filled by
			// convJSONToObject.
			Object item = type.getDeclaredConstructor().newInstance();
			convJSONToObject((JSONObject) value, item);
			return item;
		}
		return type.isInstance(value) ? value : null;
	}

	/**
	 * The {@link Serializable} fields of the object as JSON; nested annotated objects and lists too.
	 */
	public static JSONObject convObjectToJSON(Object obj) {
		JSONObject json = new JSONObject();
		if (obj == null) {
			return json;
		}
		for (Field field : fields(obj.getClass())) {
			Serializable serializable = field.getAnnotation(Serializable.class);
			if (serializable == null) {
				continue;
			}
			try {
				// org.json's put removes the name when the value is null, so null fields are left
				// out.
				json.put(serializable.name(), toJson(field.get(obj)));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	private static Object toJson(Object value) {
		// An object is nested only when its class itself carries Serializable; anything else is
		// put as is.
		if (value instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) value) {
				array.put(toJson(item));
			}
			return array;
		} else if (value != null && value.getClass().isAnnotationPresent(Serializable.class)) {
			return convObjectToJSON(value);
		}
		return value;
	}
}
