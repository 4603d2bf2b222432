// Stand-in for com.google.firebase.firestore.core.UserData of the LOCAL Firestore replacement: only its
// nested parse types. A ParseAccumulator collects the field paths an update touches (fieldMask) and its
// field transforms (none here); a ParseContext adds a field path to the accumulator's mask
// (addToFieldMask) or gives a child context; Source says what a parse is for (only Update is used).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserData {
    public enum Source {
        Update
    }

    public static final class ParseAccumulator {
        public final Source dataSource;
        public final Set<FieldPath> fieldMask = new HashSet<>();
        public final List<Object> fieldTransforms = new ArrayList<>();

        public ParseAccumulator(Source source) {
            this.dataSource = source;
        }

        /** The root parse context. */
        public ParseContext rootContext() {
            return new ParseContext(this, new FieldPath(new ArrayList<>()));
        }
    }

    public static final class ParseContext {
        private final ParseAccumulator accumulator;
        private final FieldPath path;

        ParseContext(ParseAccumulator accumulator, FieldPath path) {
            this.accumulator = accumulator;
            this.path = path;
        }

        public void addToFieldMask(FieldPath field) {
            accumulator.fieldMask.add(path.append(field));
        }

        public ParseContext childContext(FieldPath field) {
            return new ParseContext(accumulator, path.append(field));
        }
    }
}
