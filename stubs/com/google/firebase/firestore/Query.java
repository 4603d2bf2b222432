// Stand-in for com.google.firebase.firestore.Query (real name) of the LOCAL Firestore replacement,
// with the minified members the code calls: g = whereEqualTo, h = whereGreaterThan, b = limit,
// a = get. get() reads the documents of the collection at once and completes on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import c.e.d.r.g_2;
import c.e.d.r.w;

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
        final c.e.d.r.h0.j field;
        final boolean greaterThan;
        final Object value;

        Filter(c.e.d.r.h0.j field, boolean greaterThan, Object value) {
            this.field = field;
            this.greaterThan = greaterThan;
            this.value = value;
        }

        boolean matches(c.e.d.r.h0.m document) {
            c.e.e.a.s stored = document.c(field);
            if (stored == null) {
                return false;
            }
            if (!greaterThan) {
                Integer order = compare(stored.a, value);
                return order != null ? order == 0 : Objects.equals(stored.a, value);
            }
            Integer order = compare(stored.a, value);
            return order != null && order > 0;
        }
    }

    Query(FirebaseFirestore firestore, String path, List<Filter> filters, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.limit = limit;
    }

    /** whereEqualTo(field, value). */
    public Query g(String field, Object value) {
        return with(new Filter(c.e.d.r.j.a(field).a, false, BeanMapper.encode(value)));
    }

    /** whereGreaterThan(field, value); a null value sets no lower bound. */
    public Query h(String field, Object value) {
        if (value == null) {
            return this;
        }
        return with(new Filter(c.e.d.r.j.a(field).a, true, BeanMapper.encode(value)));
    }

    /** limit(n). */
    public Query b(long n) {
        return new Query(firestore, path, filters, n);
    }

    /** get(): the matching documents, ordered by the range field (if any) then by id. */
    public Task<w> a() {
        List<g_2> found = new ArrayList<>();
        synchronized (firestore) {
            for (String docPath : firestore.documentPaths(path)) {
                Map<String, Object> fields = firestore.readDocument(docPath);
                c.e.d.r.h0.m data = new c.e.d.r.h0.m(fields);
                boolean matches = true;
                for (Filter filter : filters) {
                    matches &= filter.matches(data);
                }
                if (matches) {
                    c.e.d.r.h0.g_2 key = new c.e.d.r.h0.g_2(docPath);
                    found.add(new g_2(firestore, key, new c.e.d.r.h0.d_2(key, data)));
                }
            }
        }
        for (Filter filter : filters) {
            if (filter.greaterThan) {
                Collections.sort(found, (x, y) -> compare(x.c_4.d.c(filter.field).a, y.c_4.d.c(filter.field).a));
                break;
            }
        }
        if (limit > 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return TaskImpl.completeOnMain(new w(firestore, found), null);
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
            return ((String) x).compareTo((String) y);
        }
        if (x instanceof Boolean && y instanceof Boolean) {
            return ((Boolean) x).compareTo((Boolean) y);
        }
        return null;
    }
}
