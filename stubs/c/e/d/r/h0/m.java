// Stand-in for the Firestore ObjectValue (minified c.e.d.r.h0.m) of the LOCAL Firestore
// replacement: stored fields; c(path) reads a (nested) field, e() starts a builder (a_2) whose
// c(path, value) sets a field and b() builds.
package c.e.d.r.h0;

import com.google.firebase.firestore.BeanMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class m {
    private final Map<String, Object> fields;

    public m(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Map<String, Object> fields() {
        return fields;
    }

    /** The value at path, or null when there is no such field. */
    @SuppressWarnings("unchecked")
    public c.e.e.a.s c(j path) {
        Map<String, Object> level = fields;
        List<String> segments = path.segments;
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            if (!level.containsKey(segment)) {
                return null;
            }
            Object value = level.get(segment);
            if (i == segments.size() - 1) {
                return new c.e.e.a.s(value);
            }
            if (!(value instanceof Map)) {
                return null;
            }
            level = (Map<String, Object>) value;
        }
        return null;
    }

    public static a_2 e() {
        return new a_2(new HashMap<>());
    }

    public a_2 toBuilder() {
        return new a_2(BeanMapper.encodeDocument(fields, null));
    }

    public static final class a_2 {
        private final Map<String, Object> fields;

        a_2(Map<String, Object> fields) {
            this.fields = fields;
        }

        /** Sets the field at path, making the maps on the way. */
        public a_2 c(j path, c.e.e.a.s value) {
            parent(path, true).put(last(path), BeanMapper.encode(value.a));
            return this;
        }

        public a_2 delete(j path) {
            Map<String, Object> parent = parent(path, false);
            if (parent != null) {
                parent.remove(last(path));
            }
            return this;
        }

        public m b() {
            return new m(fields);
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> parent(j path, boolean create) {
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

        private static String last(j path) {
            return path.segments.get(path.segments.size() - 1);
        }
    }
}
