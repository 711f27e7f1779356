// Stands in for Firestore's FieldValue: array union and removal applied to a field on update.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only array union and removal exist here, while Firestore's FieldValue also offers delete,
 * serverTimestamp and increment.
 */
public abstract class FieldValue {
    private FieldValue() {
    }

    abstract Object applyTo(Object current);

    private static List<Object> currentList(Object current) {
        return current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
    }

    public static FieldValue arrayUnion(Object... elements) {
        List<?> added = (List<?>) Mapper.encode(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object current) {
                List<Object> list = currentList(current);
                for (Object element : added) {
                    if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<?> removed = (List<?>) Mapper.encode(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object current) {
                List<Object> list = currentList(current);
                list.removeAll(removed);
                return list;
            }
        };
    }
}
