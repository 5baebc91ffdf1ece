/*
 * Answers the engine's shape database, shape object and filter calls from in-memory maps, so a
 * test adds categories and shapes and the program's searches run over them. Each filter answer
 * stores a predicate under the address of a new FilterExpression. The And, Or and Not answers look
 * their operands up by address. The order answers store comparators the same way. Every
 * filterShapes overload applies the filter at argument 2, and the order at argument 4 when given,
 * to the shapes in the order they were added, and returns the address of an ID array. The handlers
 * read the maps when called, so shapes added after construction are seen.
 */
package de.jalmetix.jobs;

import de.jalmetix.scarpedAPI.FilterExpression;
import de.jalmetix.scarpedAPI.ShapeIDArray;
import de.jalmetix.scarpedAPI.StringArray;
import de.jalmetix.start.Engine;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * A test's shape database, given to the engine: categories of classes, shapes (class, name and
 * attributes; shape n has ID n and its object the address BASE + n), and the engine's filters and
 * name and duration orders over them.
 */
final class Shapes {
    /**
     * 2^40, so shape 3's object is at 1099511627779; ShapeObject answers subtract BASE from
     * argument 0 to get the ID back.
     */
    private static final long BASE = 1L << 40;
    private final List<Map<String, String>> shapes = new ArrayList<>();
    private final Map<String, List<String>> categories = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();
    private final Map<Long, Predicate<Map<String, String>>> filters = new ConcurrentHashMap<>();
    private final Map<Long, Comparator<Map<String, String>>> orders = new ConcurrentHashMap<>();

    Shapes() {
        // Argument 2 is the category key; an unknown category yields an empty array.
        Engine.answer("ShapeDatabaseAPI_listClassesInCategory", a -> strings(categories.getOrDefault(a[2], new ArrayList<>())));
        Engine.answer("ShapeDatabaseAPI_listSearchCategoriesContainingShape", a -> strings(categoriesOf(shape(a[2]).get("class"))));
        // A class or category without a registered name translates to its own key.
        Engine.answer("ShapeDatabaseAPI_translateClassName", a -> names.getOrDefault(a[2], (String) a[2]));
        Engine.answer("ShapeDatabaseAPI_translateSearchCategoryName", a -> names.getOrDefault(a[2], (String) a[2]));
        Engine.answer("ShapeDatabaseAPI_getClass", a -> shape(a[2]).get("class"));
        // An ID outside 1..size maps to an empty shape and so to object 0; every added shape has
        // at least a class and a name, so it is never empty.
        Engine.answer("ShapeDatabaseAPI_getShapeObject", a -> shape(a[2]).isEmpty() ? 0L : BASE + ((BigInteger) a[2]).longValue());
        Engine.answer("ShapeObject_getID", a -> BigInteger.valueOf((Long) a[0] - BASE));
        Engine.answer("ShapeObject_getName", a -> attributes(a).get("name"));
        Engine.answer("ShapeObject_getAttributeValue", a -> attributes(a).getOrDefault(a[2], ""));
        Engine.answer("ShapeObject_hasAttribute", a -> attributes(a).containsKey(a[2]));
        Engine.answer("ShapeDatabaseAPI_filterByClassNameEquals", a -> filter(s -> a[2].equals(s.get("class"))));
        // A shape lacking the attribute gives null, which never equals argument 3.
        Engine.answer("ShapeDatabaseAPI_filterByAttributeValueEquals", a -> filter(s -> a[3].equals(s.get(a[2]))));
        // Attributes are parsed as doubles; a missing one becomes NaN, which fails both >= and <=,
        // so such shapes drop out of either range.
        Engine.answer("ShapeDatabaseAPI_filterByAttributeValueGreaterOrEqual", a -> filter(s -> number(s.get(a[2])) >= (Double) a[3]));
        Engine.answer("ShapeDatabaseAPI_filterByAttributeValueLessOrEqual", a -> filter(s -> number(s.get(a[2])) <= (Double) a[3]));
        // Matches when the shape's name contains the search text, ignoring case.
        Engine.answer("ShapeDatabaseAPI_filterByFreeformText__SWIG_1", a -> filter(s -> s.get("name").toLowerCase().contains(((String) a[2]).toLowerCase())));
        // Arguments 0 and 2 are the operand expressions' addresses; an address with no stored
        // predicate counts as pass-all.
        Engine.answer("FilterExpression_FilterAnd", a -> filter(filter(a[0]).and(filter(a[2]))));
        Engine.answer("FilterExpression_FilterOr", a -> filter(filter(a[0]).or(filter(a[2]))));
        Engine.answer("FilterExpression_FilterNot", a -> filter(filter(a[0]).negate()));
        // Argument 2 chooses ascending; false reverses the comparator.
        Engine.answer("ShapeDatabaseAPI_orderByName", a -> order(Comparator.comparing(s -> s.get("name")), (Boolean) a[2]));
        Engine.answer("ShapeDatabaseAPI_orderByDuration", a -> order(Comparator.comparingDouble(s -> number(s.get("duration"))), (Boolean) a[2]));
        // Overloads 5 to 9 share one answer; an order is looked up at argument 4 only when the
        // call carries more than six arguments, else the shapes stay in the order they were added.
        for (int n = 5; n <= 9; n++)
            Engine.answer("ShapeDatabaseAPI_filterShapes__SWIG_" + n, a -> ids(filter(a[2]), a.length > 6 ? orders.get(a[4]) : null));
    }

    /** A category of shape classes, with its name and each class's name (key, name pairs). */
    Shapes category(String category, String name, String... classesAndNames) {
        // Category and class names share one map, so a later entry with the same key replaces the
        // earlier name.
        names.put(category, name);
        List<String> classes = categories.computeIfAbsent(category, c -> new ArrayList<>());
        // Pairs are read two at a time, e.g. ("hut", "Hut", "alp", "Alp") adds classes hut and
        // alp; an odd count throws on the missing name.
        for (int i = 0; i < classesAndNames.length; i += 2) {
            classes.add(classesAndNames[i]);
            names.put(classesAndNames[i], classesAndNames[i + 1]);
        }
        return this;
    }

    /** A shape of the class with its name and attributes (key, value pairs); answers its ID. */
    BigInteger add(String shapeClass, String name, String... attributes) {
        Map<String, String> shape = new HashMap<>();
        shape.put("class", shapeClass);
        shape.put("name", name);
        // The stored ID is the shape's position plus one, matching the ID returned below and the
        // lookup in shape.
        shape.put("id", String.valueOf(shapes.size() + 1));
        for (int i = 0; i < attributes.length; i += 2)
            shape.put(attributes[i], attributes[i + 1]);
        shapes.add(shape);
        return BigInteger.valueOf(shapes.size());
    }

    private Map<String, String> shape(Object id) {
        // An ID outside the added shapes yields a new empty map, so its class, name and attributes
        // read as null or the default.
        int n = ((BigInteger) id).intValue();
        return n >= 1 && n <= shapes.size() ? shapes.get(n - 1) : new HashMap<>();
    }

    /**
     * Argument 0 is the object address, turned back into the ID.
     */
    private Map<String, String> attributes(Object[] a) {
        return shape(BigInteger.valueOf((Long) a[0] - BASE));
    }

    private List<String> categoriesOf(String shapeClass) {
        List<String> of = new ArrayList<>();
        // A class listed in several categories yields each of them.
        categories.forEach((category, classes) -> { if (classes.contains(shapeClass)) of.add(category); });
        return of;
    }

    /** The address of a string array holding values, as the engine hands out its lists. */
    static long strings(List<String> values) {
        StringArray array = new StringArray();
        values.forEach(array::add);
        return Engine.address(array);
    }

    /** An attribute's number; one a shape lacks passes no comparison. */
    private static double number(String value) {
        return value == null ? Double.NaN : Double.parseDouble(value);
    }

    private long filter(Predicate<Map<String, String>> predicate) {
        // Each call gets a fresh expression and address, so filters never overwrite one another.
        long address = Engine.address(new FilterExpression());
        filters.put(address, predicate);
        return address;
    }

    /** A filter the engine made; any other (a new, empty expression) lets every shape through. */
    private Predicate<Map<String, String>> filter(Object address) {
        return filters.getOrDefault(address, s -> true);
    }

    private long order(Comparator<Map<String, String>> comparator, boolean ascending) {
        // A FilterExpression is allocated only to obtain a fresh engine address for the order.
        long address = Engine.address(new FilterExpression());   // an address of the engine's own
        orders.put(address, ascending ? comparator : comparator.reversed());
        return address;
    }

    private long ids(Predicate<Map<String, String>> filter, Comparator<Map<String, String>> order) {
        List<Map<String, String>> hits = new ArrayList<>();
        // Hits keep the order shapes were added; List.sort is stable, so an ascending order by
        // name on b (ID 1) and a (ID 2) gives 2, 1.
        shapes.stream().filter(filter).forEach(hits::add);
        if (order != null)
            hits.sort(order);
        ShapeIDArray ids = new ShapeIDArray();
        hits.forEach(s -> ids.add(new BigInteger(s.get("id"))));
        return Engine.address(ids);
    }
}
