// Stand-in for com.google.firebase.firestore.Query of the LOCAL Firestore replacement. get() reads the
// documents of the collection at once and completes on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;
    private final long limit;

    private static final class Filter {
        final com.google.firebase.firestore.model.FieldPath field;
        final boolean greaterThan;
        final Object value;

        Filter(com.google.firebase.firestore.model.FieldPath field, boolean greaterThan, Object value) {
            this.field = field;
            this.greaterThan = greaterThan;
            this.value = value;
        }

        boolean matches(ObjectValue document) {
            Value stored = document.get(field);
            if (stored == null) {
                return false;
            }
            if (!greaterThan) {
                Integer order = compare(stored.value, value);
                return order != null ? order == 0 : Objects.equals(stored.value, value);
            }
            Integer order = compare(stored.value, value);
            return order != null && order > 0;
        }
    }

    Query(FirebaseFirestore firestore, String path, List<Filter> filters, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(field).internalPath, false, BeanMapper.encode(value)));
    }

    /** A null value sets no lower bound. */
    public Query whereGreaterThan(String field, Object value) {
        // Firestore throws IllegalArgumentException when a range filter gets a null value, whereas
        // this stub returns the query unchanged.
        if (value == null) {
            return this;
        }
        return with(new Filter(com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(field).internalPath, true, BeanMapper.encode(value)));
    }

    public Query limit(long n) {
        return new Query(firestore, path, filters, n);
    }

    /** The matching documents, ordered by the range field (if any) then by id. */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (String docPath : firestore.documentPaths(path)) {
                Map<String, Object> fields = firestore.readDocument(docPath);
                ObjectValue data = new ObjectValue(fields);
                boolean matches = true;
                for (Filter filter : filters) {
                    matches &= filter.matches(data);
                }
                if (matches) {
                    DocumentKey key = new DocumentKey(docPath);
                    found.add(new DocumentSnapshot(firestore, key, new Document(key, data)));
                }
            }
        }
        for (Filter filter : filters) {
            if (filter.greaterThan) {
                Collections.sort(found, (x, y) -> compare(x.doc.objectValue.get(filter.field).value, y.doc.objectValue.get(filter.field).value));
                break;
            }
        }
        // Firestore's limit() throws IllegalArgumentException for a limit that is not positive,
        // whereas here zero or below keeps every match, as the -1 of a collection does.
        if (limit > 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return TaskImpl.completeOnMain(new QuerySnapshot(firestore, found), null);
    }

    private Query with(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, path, more, limit);
    }

    /** Orders two stored values of the same kind (numbers, dates, strings, booleans); null otherwise. */
    static Integer compare(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) {
            if ((x instanceof Long) && (y instanceof Long)) {
                return Long.compare((Long) x, (Long) y);
            }
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Date && y instanceof Date) {
            return ((Date) x).compareTo((Date) y);
        }
        if (x instanceof String && y instanceof String) {
            // This is Java's UTF-16 code-unit order, which can differ from Firestore's UTF-8 byte
            // order of strings for characters beyond U+FFFF.
            return ((String) x).compareTo((String) y);
        }
        if (x instanceof Boolean && y instanceof Boolean) {
            return ((Boolean) x).compareTo((Boolean) y);
        }
        return null;
    }
}
