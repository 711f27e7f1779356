// Part of the Firestore stand-in: turns model objects into document values (maps of plain values) and back.
package com.google.firebase.firestore;

import android.util.Log;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Mapper {
    private Mapper() {
    }

    // Strings, booleans and null stay; whole numbers become Long, others Double; enums their name.
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        // Any other Number, such as Short, Byte or BigDecimal, is cut to a long here. Firestore's
        // mapper keeps Integer and Long as they are and throws for number types other than int,
        // long, float and double.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(encode(element));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), encode(entry.getValue()));
            }
            return map;
        }
        // This stub has no case for Date, Timestamp, GeoPoint, Blob or DocumentReference, so these
        // are also read through their getters into a map. Firestore instead stores them as typed
        // values.
        try {
            for (Method method : value.getClass().getMethods()) {
                String name = getterName(method);
                if (name != null) {
                    map.put(name, encode(method.invoke(value)));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (mapped(field)) {
                    map.put(name(field, field.getName()), encode(field.get(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + value.getClass().getName(), e);
        }
        // A class with no getter or public field gives an empty map here, whereas Firestore's
        // mapper throws when it finds no properties to serialize.
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                Method setter = setter(type, entry.getKey());
                Field field = setter == null ? field(type, entry.getKey()) : null;
                if (setter != null) {
                    setter.invoke(object, decode(entry.getValue(), setter.getGenericParameterTypes()[0]));
                } else if (field != null) {
                    field.set(object, decode(entry.getValue(), field.getGenericType()));
                } else if (!type.isAnnotationPresent(IgnoreExtraProperties.class)) {
                    Log.w("Firestore", "No setter/field for " + entry.getKey() + " found on class " + type.getName());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(Object value, Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        Type[] arguments = null;
        if (type instanceof ParameterizedType) {
            arguments = ((ParameterizedType) type).getActualTypeArguments();
            type = ((ParameterizedType) type).getRawType();
        }
        if (value == null || !(type instanceof Class) || type == Object.class) {
            return value;
        }
        Class<?> c = (Class<?>) type;
        if (c == Long.class || c == long.class) {
            return ((Number) value).longValue();
        }
        if (c == Integer.class || c == int.class) {
            // A long outside the int range wraps silently here, whereas Firestore's mapper throws
            // for a value out of 32-bit integer range.
            return ((Number) value).intValue();
        }
        if (c == Double.class || c == double.class) {
            return ((Number) value).doubleValue();
        }
        if (c == Float.class || c == float.class) {
            return ((Number) value).floatValue();
        }
        if (c.isEnum()) {
            return Enum.valueOf((Class) c, (String) value);
        }
        if (c.isAssignableFrom(ArrayList.class)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(arguments == null ? element : decode(element, arguments[0]));
            }
            return list;
        }
        if (c.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), arguments == null ? entry.getValue() : decode(entry.getValue(), arguments[1]));
            }
            return map;
        }
        if (c == boolean.class || c.isInstance(value)) {
            return value;
        }
        return toObject((Map<String, Object>) value, c);
    }

    private static boolean mapped(Member member) {
        return !Modifier.isStatic(member.getModifiers()) && !member.isSynthetic()
                && !((AnnotatedElement) member).isAnnotationPresent(Exclude.class);
    }

    private static String name(AnnotatedElement element, String fallback) {
        PropertyName name = element.getAnnotation(PropertyName.class);
        return name != null ? name.value() : fallback;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static String getterName(Method method) {
        String name = method.getName();
        if (!mapped(method) || method.getParameterTypes().length != 0 || method.getReturnType() == void.class
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return name(method, decapitalize(name.substring(3)));
        }
        boolean bool = method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class;
        return bool && name.startsWith("is") && name.length() > 2 ? name(method, decapitalize(name.substring(2))) : null;
    }

    private static Method setter(Class<?> type, String key) {
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (mapped(method) && method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3
                    && key.equals(name(method, decapitalize(name.substring(3))))) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String key) {
        for (Field field : type.getFields()) {
            if (mapped(field) && key.equals(name(field, field.getName()))) {
                return field;
            }
        }
        return null;
    }
}
