/*
 * Orders strings by the digit in their first character alone: "3 months" sorts before "6 months",
 * "12 months" compares as 1, and a non-digit or empty first position throws.
 */
package app.adapters;

import java.util.Comparator;

public final class SkuComparator implements Comparator {
    public static final SkuComparator INSTANCE = new SkuComparator();

    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        String secondKey = (String) second;
        return Integer.parseInt(firstKey.substring(0, 1)) - Integer.parseInt(secondKey.substring(0, 1));
    }
}
