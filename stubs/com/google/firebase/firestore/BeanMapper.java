// Part of the LOCAL Firestore replacement (no Firestore counterpart by this name): turns Java values
// into stored values and back. Stored values are String, Boolean, Long, Double, Date, HashMap and
// ArrayList. Beans follow Java bean rules: getX/isX name property x, setX or a public field fills
// it; @Exclude skips a property; a null @ServerTimestamp property gets the write time on set().
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BeanMapper {

    private static final class Property {
        Method getter;
        Method setter;
        Field field;
        boolean serverTimestamp;
    }

    private static final Map<Class<?>, Map<String, Property>> PROPERTIES = new ConcurrentHashMap<>();

    private BeanMapper() {
    }

    /** The stored form of any value (a bean becomes a map, without server timestamps). */
    public static Object encode(Object value) {
        return encode(value, null);
    }

    /** The stored fields of a set(): data must be a Map or a bean; serverTime fills null @ServerTimestamp properties. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> encodeDocument(Object data, Date serverTime) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Object encoded = encode(data, serverTime);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) encoded;
    }

    /** A new cls filled from stored fields. */
    public static <T> T toObject(Map<String, Object> fields, Class<T> cls) {
        return cls.cast(decode(fields, cls));
    }

    /** A deep copy of stored fields, so that callers never share the stored maps and lists. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> copyMap(Map<String, Object> fields) {
        return (Map<String, Object>) copy(fields);
    }

    /** A deep copy of a stored value. */
    public static Object copy(Object value) {
        if (value instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object element : (List<?>) value) {
                out.add(copy(element));
            }
            return out;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static Object encode(Object value, Date serverTime) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) entry.getKey(), encode(entry.getValue(), serverTime));
            }
            return out;
        }
        if (value instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                out.add(encode(element, serverTime));
            }
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Property> entry : properties(value.getClass()).entrySet()) {
            Property property = entry.getValue();
            Object propertyValue;
            if (property.getter != null) {
                propertyValue = invoke(property.getter, value);
            } else if (property.field != null) {
                try {
                    propertyValue = property.field.get(value);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            } else {
                continue;
            }
            if (propertyValue == null && property.serverTimestamp && serverTime != null) {
                propertyValue = serverTime;
            }
            out.put(entry.getKey(), encode(propertyValue, serverTime));
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object decode(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (value == null) {
            return null;
        }
        if (raw == Object.class) {
            return copy(value);
        }
        if (raw == String.class) {
            if (value instanceof String) {
                return value;
            }
            throw cannotConvert(value, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            throw cannotConvert(value, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(value instanceof Number)) {
                throw cannotConvert(value, raw);
            }
            Number number = (Number) value;
            if (raw == int.class || raw == Integer.class) {
                return number.intValue();
            }
            if (raw == long.class || raw == Long.class) {
                return number.longValue();
            }
            if (raw == double.class || raw == Double.class) {
                return number.doubleValue();
            }
            if (raw == float.class || raw == Float.class) {
                return number.floatValue();
            }
            if (raw == short.class || raw == Short.class) {
                return number.shortValue();
            }
            if (raw == byte.class || raw == Byte.class) {
                return number.byteValue();
            }
            if (raw.isInstance(value)) {
                return value;
            }
            throw cannotConvert(value, raw);
        }
        if (raw == Date.class) {
            if (value instanceof Date) {
                return new Date(((Date) value).getTime());
            }
            if (value instanceof Number) {
                return new Date(((Number) value).longValue());
            }
            throw cannotConvert(value, raw);
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                return Enum.valueOf((Class) raw, (String) value);
            }
            throw cannotConvert(value, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) {
                throw cannotConvert(value, raw);
            }
            Map<String, Object> out = raw.isAssignableFrom(HashMap.class)
                    ? new HashMap<>() : (Map<String, Object>) newInstance(raw);
            Type valueType = typeArgument(type, 1);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.put((String) entry.getKey(), decode(entry.getValue(), valueType));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            if (!(value instanceof List)) {
                throw cannotConvert(value, raw);
            }
            Collection<Object> out;
            if (raw.isAssignableFrom(ArrayList.class)) {
                out = new ArrayList<>();
            } else if (raw.isAssignableFrom(HashSet.class)) {
                out = new HashSet<>();
            } else {
                out = (Collection<Object>) newInstance(raw);
            }
            Type elementType = typeArgument(type, 0);
            for (Object element : (List<?>) value) {
                out.add(decode(element, elementType));
            }
            return out;
        }
        if (!(value instanceof Map)) {
            throw cannotConvert(value, raw);
        }
        Object bean = newInstance(raw);
        Map<String, Property> properties = properties(raw);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Property property = properties.get((String) entry.getKey());
            if (property == null) {
                continue;
            }
            if (property.setter != null) {
                Type target = property.setter.getGenericParameterTypes()[0];
                if (entry.getValue() == null && rawClass(target).isPrimitive()) {
                    continue;
                }
                invoke(property.setter, bean, decode(entry.getValue(), target));
            } else if (property.field != null && !Modifier.isFinal(property.field.getModifiers())) {
                Type target = property.field.getGenericType();
                if (entry.getValue() == null && rawClass(target).isPrimitive()) {
                    continue;
                }
                try {
                    property.field.set(bean, decode(entry.getValue(), target));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return bean;
    }

    /** The bean properties of a class: public getters, setters and fields, by property name. */
    private static Map<String, Property> properties(Class<?> cls) {
        Map<String, Property> cached = PROPERTIES.get(cls);
        if (cached != null) {
            return cached;
        }
        Map<String, Property> properties = new LinkedHashMap<>();
        Set<String> excluded = new HashSet<>();
        for (Method method : cls.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            String property = null;
            boolean getter = false;
            if (method.getParameterCount() == 0 && method.getReturnType() != void.class) {
                if (name.startsWith("get") && name.length() > 3) {
                    property = propertyName(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2) {
                    property = propertyName(name.substring(2));
                }
                getter = true;
            } else if (method.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3) {
                property = propertyName(name.substring(3));
            }
            if (property == null) {
                continue;
            }
            if (method.isAnnotationPresent(Exclude.class)) {
                excluded.add(property);
                continue;
            }
            try {
                method.setAccessible(true);
            } catch (RuntimeException ignored) {
                // a public method of a public class needs no access change
            }
            Property p = properties.computeIfAbsent(property, k -> new Property());
            if (getter && p.getter == null) {
                p.getter = method;
                p.serverTimestamp |= method.isAnnotationPresent(ServerTimestamp.class);
            } else if (!getter && p.setter == null) {
                p.setter = method;
            }
        }
        for (Field field : cls.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            if (field.isAnnotationPresent(Exclude.class)) {
                excluded.add(field.getName());
                continue;
            }
            properties.computeIfAbsent(field.getName(), k -> new Property()).field = field;
        }
        // Annotations on the (often private) fields behind the getters and setters.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Property p = properties.get(field.getName());
                if (p == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.isAnnotationPresent(Exclude.class)) {
                    excluded.add(field.getName());
                }
                p.serverTimestamp |= field.isAnnotationPresent(ServerTimestamp.class);
            }
        }
        properties.keySet().removeAll(excluded);
        PROPERTIES.put(cls, properties);
        return properties;
    }

    /** "IdEts" -> "idEts", "URL" -> "url": the leading capitals are lowered. */
    private static String propertyName(String suffix) {
        char[] chars = suffix.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object newInstance(Class<?> cls) {
        Constructor<?> constructor;
        try {
            constructor = cls.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + cls.getName()
                    + " does not define a no-argument constructor.");
        }
        try {
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    private static RuntimeException cannotConvert(Object value, Class<?> target) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + target.getSimpleName());
    }
}
