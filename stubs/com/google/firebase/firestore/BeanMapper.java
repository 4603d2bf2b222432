// Part of the LOCAL Firestore replacement (no Firestore counterpart by this name): what a document
// keeps of a Java value, and the bean made back from it. Strings, booleans, numbers and Dates are kept
// as they are, maps and lists as copies, and a model bean as the map of its getters (getX, isX) less
// those marked @Exclude; a null field marked @ServerTimestamp takes the write time of set(). A bean
// is made back with its no-argument constructor and the setters of the kept names.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BeanMapper {

    private BeanMapper() {
    }

    /** What a document keeps of value; for a kept value, a copy that shares no map, list or Date. */
    public static Object encode(Object value) {
        return encode(value, null);
    }

    /** The fields that set(data) keeps, data being a map or a bean. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> encodeDocument(Object data, Date serverTime) {
        return (Map<String, Object>) encode(data, serverTime);
    }

    /** A new cls whose setters got the kept fields. */
    @SuppressWarnings("unchecked")
    public static <T> T toObject(Map<String, Object> fields, Class<T> cls) {
        try {
            T bean = cls.getConstructor().newInstance();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                Method setter = setter(cls, field.getKey());
                Object value = field.getValue();
                if (setter == null || value == null && setter.getParameterTypes()[0].isPrimitive()) {
                    continue;
                }
                Class<?> type = setter.getParameterTypes()[0];
                if (value instanceof Number && (type == int.class || type == Integer.class)) {
                    value = ((Number) value).intValue();
                } else if (value instanceof Number && (type == long.class || type == Long.class)) {
                    value = ((Number) value).longValue();
                } else if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
                    value = toObject((Map<String, Object>) value, type);
                } else {
                    value = encode(value);
                }
                setter.invoke(bean, value);
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot make a " + cls.getSimpleName() + " from " + fields, e);
        }
    }

    private static Object encode(Object value, Date serverTime) {
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), encode(entry.getValue(), serverTime));
            }
            return map;
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(encode(element, serverTime));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        HashMap<String, Object> bean = new HashMap<>();
        for (Method getter : value.getClass().getMethods()) {
            String name = getter.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || getter.getParameterCount() > 0
                    || getter.getDeclaringClass() == Object.class || getter.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
            Object propertyValue;
            try {
                propertyValue = getter.invoke(value);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot read " + property + " of " + value.getClass().getSimpleName(), e);
            }
            if (propertyValue == null && serverTime != null && serverTimestamp(value.getClass(), property)) {
                propertyValue = serverTime;
            }
            bean.put(property, encode(propertyValue, serverTime));
        }
        return bean;
    }

    /** The one-argument setter of property that is not marked @Exclude, or null. */
    private static Method setter(Class<?> cls, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1 && !method.isAnnotationPresent(Exclude.class)) {
                return method;
            }
        }
        return null;
    }

    /** Whether the field named property, in cls or a superclass, is marked @ServerTimestamp. */
    private static boolean serverTimestamp(Class<?> cls, String property) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(property).isAnnotationPresent(ServerTimestamp.class);
            } catch (NoSuchFieldException e) {
                // declared higher up, if at all
            }
        }
        return false;
    }
}
