/*
 * Stand-in for Realm Java's io.realm.RealmQuery (Realm's core is an Android native library).
 * Predicates are kept as a tree and answered from the objects of the Realm's memory store:
 * neighbouring predicates are ANDed, or() starts a new alternative of the current group (AND binds
 * tighter than OR), not() negates the next predicate or group. A field name may be a path of links
 * ("a.b"); a list on the path matches when any of its elements does.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

/**
 * Builder calls append nodes to the innermost open group on mGroups: each predicate becomes a Leaf
 * whose Test is tried on every value its field path reaches, and takeNot hands a pending not() to
 * the next leaf or group. A result call requires every group to be closed, scans each stored
 * object of the class against mRoot, then sorts by the chosen fields, putting nulls first before
 * any DESCENDING flip.
 */
public class RealmQuery<E> {

    private interface Node {
        boolean matches(Object object);
    }

    private interface Test {
        boolean test(Object value);
    }

    private static final class Group implements Node {
        final List<List<Node>> alternatives = new ArrayList<>();
        boolean negate;

        Group() {
            alternatives.add(new ArrayList<Node>());
        }

        @Override
        public boolean matches(Object object) {
            boolean result = false;
            for (List<Node> conjunction : alternatives) {
                boolean all = true;
                for (Node node : conjunction) {
                    if (!node.matches(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    result = true;
                    break;
                }
            }
            return negate != result;
        }
    }

    private final class Leaf implements Node {
        final String fieldName;
        final Test test;
        boolean negate;

        Leaf(String fieldName, Test test) {
            this.fieldName = fieldName;
            this.test = test;
        }

        @Override
        public boolean matches(Object object) {
            boolean result = false;
            for (Object value : values(object, fieldName.split("\\."), 0)) {
                if (test.test(value)) {
                    result = true;
                    break;
                }
            }
            return negate != result;
        }
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    private final Group mRoot = new Group();
    private final Deque<Group> mGroups = new ArrayDeque<>();
    private boolean mPendingNot;
    private String[] mSortFields;
    private Sort[] mSortOrders;

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mGroups.push(mRoot);
    }

    // ---- structure ----

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        group.negate = takeNot();
        current().add(group);
        mGroups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (mGroups.size() <= 1) {
            throw new UnsupportedOperationException("Subscript error: endGroup() without beginGroup().");
        }
        mGroups.pop();
        return this;
    }

    public RealmQuery<E> or() {
        mGroups.peek().alternatives.add(new ArrayList<Node>());
        return this;
    }

    public RealmQuery<E> not() {
        mPendingNot = true;
        return this;
    }

    private List<Node> current() {
        List<List<Node>> alternatives = mGroups.peek().alternatives;
        return alternatives.get(alternatives.size() - 1);
    }

    private boolean takeNot() {
        boolean not = mPendingNot;
        mPendingNot = false;
        return not;
    }

    private RealmQuery<E> add(String fieldName, Test test) {
        MemoryStore.field(mClass, fieldName.split("\\.")[0]);
        Leaf leaf = new Leaf(fieldName, test);
        leaf.negate = takeNot();
        current().add(leaf);
        return this;
    }

    // ---- null and empty ----

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object value) {
                return value == null;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object value) {
                return value != null;
            }
        });
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object value) {
                return empty(value);
            }
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object value) {
                return !empty(value);
            }
        });
    }

    private static boolean empty(Object value) {
        if (value instanceof String) {
            return ((String) value).isEmpty();
        } else if (value instanceof byte[]) {
            return ((byte[]) value).length == 0;
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return false;
    }

    // ---- text ----

    public RealmQuery<E> beginsWith(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return field instanceof String && fold((String) field, casing).startsWith(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> endsWith(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return field instanceof String && fold((String) field, casing).endsWith(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return field instanceof String && fold((String) field, casing).contains(fold(value, casing));
            }
        });
    }

    /**
     * Case-insensitive matching lowercases the whole text with Java's Unicode rules here, whereas
     * Realm folds case only for Latin-1 characters.
     */
    private static String fold(String text, Case casing) {
        return casing == Case.INSENSITIVE && text != null ? text.toLowerCase(Locale.ROOT) : text;
    }

    // ---- equality ----

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return textEquals(field, value, casing);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        mPendingNot = !mPendingNot;
        return equalTo(fieldName, value, casing);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Byte value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Short value) {
        return notEqual(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqual(fieldName, value);
    }

    private RealmQuery<E> notEqual(String fieldName, Object value) {
        // A NOT pending before notEqualTo cancels out, as "not not equal" is "equal".
        mPendingNot = !mPendingNot;
        return equal(fieldName, value);
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return same(field, value);
            }
        });
    }

    private static boolean textEquals(Object field, String value, Case casing) {
        if (field == null || value == null) {
            return field == value;
        }
        return field instanceof String && (casing == Case.INSENSITIVE
                ? ((String) field).equalsIgnoreCase(value) : field.equals(value));
    }

    private static boolean same(Object field, Object value) {
        if (field == null || value == null) {
            return field == value;
        }
        if (field instanceof Number && value instanceof Number) {
            return compareNumbers((Number) field, (Number) value) == 0;
        }
        return field.equals(value);
    }

    // ---- in ----

    public RealmQuery<E> in(String fieldName, final String[] values, final Case casing) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                for (String value : values) {
                    if (textEquals(field, value, casing)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Float[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Double[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Date[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Byte[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Short[] values) {
        return inValues(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return inValues(fieldName, values);
    }

    private RealmQuery<E> inValues(String fieldName, final Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                for (Object value : values) {
                    if (same(field, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // ---- ordering ----

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, 1, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, 0, 1);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, 0, 1);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, -1, 0);
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return between(fieldName, (Object) from, (Object) to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return between(fieldName, (Object) from, (Object) to);
    }

    public RealmQuery<E> between(String fieldName, float from, float to) {
        return between(fieldName, (Object) from, (Object) to);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return between(fieldName, (Object) from, (Object) to);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return between(fieldName, (Object) from, (Object) to);
    }

    /**
     * Both ends are included.
     */
    private RealmQuery<E> between(String fieldName, final Object from, final Object to) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                return field != null && order(field, from) >= 0 && order(field, to) <= 0;
            }
        });
    }

    /**
     * Matches when the order of the field against the value lies in [low, high].
     */
    private RealmQuery<E> compare(String fieldName, final Object value, final int low, final int high) {
        return add(fieldName, new Test() {
            @Override
            public boolean test(Object field) {
                if (field == null) {
                    return false;
                }
                int order = Integer.signum(order(field, value));
                return order >= low && order <= high;
            }
        });
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
            return Double.compare(a.doubleValue(), b.doubleValue());
        }
        return Long.compare(a.longValue(), b.longValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int order(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        if (a instanceof String && b instanceof String) {
            int order = ((String) a).compareToIgnoreCase((String) b);
            return order != 0 ? order : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable && b != null && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Field type " + a.getClass().getSimpleName() + " cannot be compared with " + (b == null ? null : b.getClass().getSimpleName()));
    }

    // ---- sorting ----

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            MemoryStore.field(mClass, fieldName);
        }
        mSortFields = fieldNames;
        mSortOrders = sortOrders;
        return this;
    }

    // ---- results ----

    public long count() {
        return matches().size();
    }

    /**
     * Matches are found once, at this call, and handed over as a list, whereas Realm's results are
     * live and follow later writes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        mRealm.checkIfValid();
        if (mGroups.size() != 1) {
            throw new UnsupportedOperationException("Missing right parenthesis, 'endGroup()' is missing.");
        }
        List<E> result = new ArrayList<>();
        for (Object object : mRealm.store().all(mClass)) {
            if (mRoot.matches(object)) {
                result.add((E) object);
            }
        }
        if (mSortFields != null) {
            Collections.sort(result, new Comparator<E>() {
                @Override
                public int compare(E o1, E o2) {
                    for (int i = 0; i < mSortFields.length; i++) {
                        Field field = MemoryStore.field(mClass, mSortFields[i]);
                        Object v1 = MemoryStore.get(field, o1);
                        Object v2 = MemoryStore.get(field, o2);
                        int order;
                        if (v1 == null || v2 == null) {
                            order = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
                        } else {
                            order = order(v1, v2);
                        }
                        if (order != 0) {
                            return mSortOrders[i] == Sort.DESCENDING ? -order : order;
                        }
                    }
                    return 0;
                }
            });
        }
        return result;
    }

    private static List<Object> values(Object object, String[] path, int index) {
        List<Object> result = new ArrayList<>();
        if (object == null) {
            if (index == path.length) {
                result.add(null);
            }
            return result;
        }
        if (index == path.length) {
            result.add(object);
            return result;
        }
        Object value = MemoryStore.get(MemoryStore.field(object.getClass(), path[index]), object);
        if (value instanceof Collection && index + 1 < path.length) {
            for (Object item : (Collection<?>) value) {
                result.addAll(values(item, path, index + 1));
            }
            return result;
        }
        if (value == null && index + 1 < path.length) {
            return result;
        }
        return values(value, path, index + 1);
    }
}
