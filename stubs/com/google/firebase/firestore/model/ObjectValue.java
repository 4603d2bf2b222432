// Stand-in for com.google.firebase.firestore.model.ObjectValue of the LOCAL Firestore replacement:
// stored fields; get(path) reads a (nested) field, newBuilder() starts a Builder whose set(path, value)
// sets a field and build() builds.
package com.google.firebase.firestore.model;

import com.google.firebase.firestore.BeanMapper;
import com.google.firestore.v1.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectValue {
    private final Map<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Map<String, Object> fields() {
        return fields;
    }

    /** The value at path, or null when there is no such field. */
    @SuppressWarnings("unchecked")
    public Value get(FieldPath path) {
        Map<String, Object> level = fields;
        List<String> segments = path.segments;
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            if (!level.containsKey(segment)) {
                return null;
            }
            Object value = level.get(segment);
            if (i == segments.size() - 1) {
                return new Value(value);
            }
            if (!(value instanceof Map)) {
                return null;
            }
            level = (Map<String, Object>) value;
        }
        // Only an empty path reaches here, and it gives null, whereas Firestore's ObjectValue
        // gives the whole object for an empty path.
        return null;
    }

    public static Builder newBuilder() {
        return new Builder(new HashMap<>());
    }

    public Builder toBuilder() {
        return new Builder(BeanMapper.encodeDocument(fields, null));
    }

    public static final class Builder {
        private final Map<String, Object> fields;

        Builder(Map<String, Object> fields) {
            this.fields = fields;
        }

        /** Sets the field at path, making the maps on the way. */
        public Builder set(FieldPath path, Value value) {
            parent(path, true).put(last(path), BeanMapper.encode(value.value));
            return this;
        }

        public Builder delete(FieldPath path) {
            Map<String, Object> parent = parent(path, false);
            if (parent != null) {
                parent.remove(last(path));
            }
            return this;
        }

        public ObjectValue build() {
            return new ObjectValue(fields);
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> parent(FieldPath path, boolean create) {
            Map<String, Object> level = fields;
            List<String> segments = path.segments;
            for (int i = 0; i < segments.size() - 1; i++) {
                Object next = level.get(segments.get(i));
                if (!(next instanceof Map)) {
                    if (!create) {
                        return null;
                    }
                    next = new HashMap<String, Object>();
                    level.put(segments.get(i), next);
                }
                level = (Map<String, Object>) next;
            }
            return level;
        }

        private static String last(FieldPath path) {
            return path.segments.get(path.segments.size() - 1);
        }
    }
}
