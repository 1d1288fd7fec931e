/*
 * Renders a message object as indented text using reflection. printMessage collects the message
 * class's setters, has-methods and no-argument getters, walks the getters in name order, and
 * decides for each field whether to print it and under what name. printField writes one named
 * value, recursing into lists, maps, map entries and nested messages with two more spaces of
 * indent. Names come out in snake_case, strings and byte values are escaped and quoted, and
 * unknown fields follow under numeric names.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextPrinter {

    /**
     * A buffer of 80 spaces, filled in the static initializer. appendIndent copies from it in
     * chunks instead of adding spaces one at a time.
     */
    public static final char[] SPACES;

    public static void appendIndent(int indent, StringBuilder out) {
        while (indent > 0) {
            // Example: an indent of 170 appends 80, then 80, then 10 spaces. Zero or a negative
            // indent appends nothing.
            int n = Math.min(indent, 80);
            out.append(SPACES, 0, n);
            indent -= n;
        }
    }

    public static void printField(StringBuilder out, int indent, String name, Object value) {
        if (value instanceof List) {
            // Each element is printed under the same name, so a repeated field shows as several
            // lines and an empty list prints nothing.
            for (Object element : (List<?>) value) {
                TextPrinter.printField(out, indent, name, element);
            }
            return;
        }
        if (value instanceof Map) {
            // Each entry is passed back in and printed through the Map.Entry branch below as a
            // key/value block.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                TextPrinter.printField(out, indent, name, entry);
            }
            return;
        }
        // Every field starts on a new line, so the output begins with a newline.
        out.append('\n');
        TextPrinter.appendIndent(indent, out);
        // Convert the camelCase field name to snake_case
        if (!name.isEmpty()) {
            StringBuilder snakeCase = new StringBuilder();
            snakeCase.append(Character.toLowerCase(name.charAt(0)));
            // Example: fooBarBaz becomes foo_bar_baz, and FooBar becomes foo_bar because the first
            // character is only lowercased. Numeric names pass through unchanged.
            for (int i = 1; i < name.length(); ++i) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c)) {
                    snakeCase.append("_");
                }
                snakeCase.append(Character.toLowerCase(c));
            }
            name = snakeCase.toString();
        }
        out.append(name);
        if (value instanceof String) {
            out.append(": \"");
            // The string is turned into bytes and escaped by the same routine as byte values, so
            // both kinds print alike.
            out.append(TextEscaper.escape(new y50(((String) value).getBytes(rk2.a))));
            out.append('"');
            return;
        }
        if (value instanceof y50) {
            out.append(": \"").append(TextEscaper.escape((y50) value)).append('"');
            return;
        }
        if (value instanceof Message2) {
            // The body goes at indent + 2 and the closing brace returns to the field's own indent.
            out.append(" {");
            TextPrinter.printMessage((Message2) value, out, indent + 2);
            out.append("\n");
            TextPrinter.appendIndent(indent, out);
            out.append("}");
            return;
        }
        if (value instanceof Map.Entry) {
            out.append(" {");
            int indent2 = indent + 2;
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            TextPrinter.printField(out, indent2, "key", entry.getKey());
            TextPrinter.printField(out, indent2, "value", entry.getValue());
            out.append("\n");
            TextPrinter.appendIndent(indent, out);
            out.append("}");
            return;
        }
        // All other values, such as numbers, booleans and enums, are appended through their string
        // form.
        out.append(": ").append(value);
    }

    public static void printMessage(Message2 message, StringBuilder out, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hasMethods = new HashMap<>();
        // A TreeMap keeps getters sorted by name, so fields print in alphabetical getter order,
        // not declaration order.
        TreeMap<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Static methods and names shorter than three characters are ignored.
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) continue;
            if (method.getName().startsWith("set")) {
                // Setters are recorded before the public and no-argument checks, so their
                // visibility and parameters do not matter.
                setters.add(method.getName());
                continue;
            }
            if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) continue;
            if (method.getName().startsWith("has")) {
                hasMethods.put(method.getName(), method);
                continue;
            }
            if (!method.getName().startsWith("get")) continue;
            getters.put(method.getName(), method);
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String fieldName = entry.getKey().substring(3);
            // Example: getScoresList returning List prints as "scores". Names ending in
            // OrBuilderList and a bare getList skip this branch. A List-named getter with another
            // return type falls through to the normal path.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    TextPrinter.printField(out, indent, fieldName.substring(0, fieldName.length() - 4), Message2.invokeGetter(getter, message));
                    continue;
                }
            }
            // Example: a public, non-deprecated getAttrsMap returning Map prints as "attrs". List
            // and map fields skip the setter check below.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    TextPrinter.printField(out, indent, fieldName.substring(0, fieldName.length() - 3), Message2.invokeGetter(getter, message));
                    continue;
                }
            }
            // A field prints only if a matching setter exists. getXBytes is dropped when getX also
            // exists: with getName and getNameBytes, only name is printed.
            if (!setters.contains("set".concat(fieldName))
                    || (fieldName.endsWith("Bytes") && getters.containsKey("get".concat(fieldName.substring(0, fieldName.length() - 5))))) {
                continue;
            }
            Method getter = entry.getValue();
            Method hasMethod = hasMethods.get("has".concat(fieldName));
            if (getter == null) continue;
            Object value = Message2.invokeGetter(getter, message);
            boolean present;
            if (hasMethod == null) {
                // Without a has-method, a field is printed only when it differs from its default
                boolean isDefault;
                if (value instanceof Boolean) {
                    isDefault = !(Boolean) value;
                } else if (value instanceof Integer) {
                    isDefault = ((Integer) value).intValue() == 0;
                } else if (value instanceof Float) {
                    // Raw bits are compared, so -0.0 and NaN count as set and get printed.
                    isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                } else if (value instanceof Double) {
                    isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                } else if (value instanceof String) {
                    isDefault = value.equals("");
                } else if (value instanceof y50) {
                    isDefault = value.equals(y50.c);
                } else if (value instanceof c2) {
                    isDefault = value == (Message2) ((Message2) value).dispatch(6);
                } else {
                    // Any other type counts as default only when it is an enum with ordinal 0.
                    // Values such as Long are always printed, even when zero.
                    isDefault = value instanceof Enum && ((Enum<?>) value).ordinal() == 0;
                }
                present = !isDefault;
            } else {
                // When a has-method exists, its result alone decides, whatever the value is.
                present = (Boolean) Message2.invokeGetter(hasMethod, message);
            }
            if (!present) continue;
            TextPrinter.printField(out, indent, fieldName, value);
        }
        zi5 unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.a; i++) {
                // Each unknown entry is named by its stored number shifted right by three bits.
                // Example: 18 gives "2".
                TextPrinter.printField(out, indent, String.valueOf(unknownFields.b[i] >>> 3), unknownFields.c[i]);
            }
        }
    }

    static {
        SPACES = new char[80];
        Arrays.fill(SPACES, ' ');
    }
}
