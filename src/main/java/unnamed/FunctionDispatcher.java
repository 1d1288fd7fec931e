/*
 * A single Function implementation whose behaviour is chosen by the kind byte fixed at
 * construction. apply casts its argument to the type that kind expects, so a wrong argument type
 * raises ClassCastException. The kinds read a profiling JSON file into an Optional, format and
 * parse comma-separated records, turn an Optional into a stream, format map entries, and extract
 * file names and lowercased entry_name fields. Kinds 1, 8, 10, 11 and the default ignore the
 * argument and return a new empty list or zeroed counter on every call. Read or parse failures
 * come back as Optional.empty and are logged, not thrown.
 */
package unnamed;

import android.util.JsonReader;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONObject;

public final class FunctionDispatcher implements Function {
    public final byte kind;
    // The object a kind works on, for callers that build it with one; null otherwise.
    public final Object target;

    public FunctionDispatcher(byte kind) {
        this.kind = kind;
        this.target = null;
    }

    public FunctionDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                File file = (File) obj;
                Optional optional;
                try {
                    String content = ReportFiles.readText(file);
                    ProfilingInfo result;
                    // JsonReader reports malformed input as IllegalStateException; it is wrapped
                    // as IOException so a single catch handles both read and parse failures.
                    try (JsonReader reader = new JsonReader(new StringReader(content))) {
                        result = ReportJsonParser.parseProfilingInfo(reader);
                    } catch (IllegalStateException e) {
                        throw new IOException(e);
                    }
                    optional = Optional.of(result);
                } catch (IOException e) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
                    optional = Optional.empty();
                }
                return optional;
            }
            case 1:
                return new ArrayList<>();
            case 2: {
                CsvRecord record = (CsvRecord) obj;
                String name = record.name;
                int type = record.type;
                String label = record.label;
                String data = record.data;
                // Builds "name,type,label" and hands it to HashUtils.concat together with a comma
                // separator and the data field.
                return HashUtils.concat(new StringBuilder().append(name).append(",").append(type).append(",").append(label), ",", data);
            }
            case 3: {
                String[] parts = ((String) obj).split(",");
                // Lines with fewer than four comma-separated fields are rejected as
                // Optional.empty.
                if (parts.length >= 4) {
                    Object[] types = {String.valueOf(8), String.valueOf(7)};
                    HashSet set = new HashSet<>(2);
                    for (int i = 0; i < 2; i++) {
                        Object element = types[i];
                        Objects.requireNonNull(element);
                        if (!set.add(element)) {
                            CollectionErrors.duplicateElement(element, "duplicate element: ");
                            return null;
                        }
                    }
                    // Only records whose type field is exactly "8" or "7" are parsed; any other
                    // type gives Optional.empty.
                    if (Collections.unmodifiableSet(set).contains(parts[1])) {
                        try {
                            String name = parts[0];
                            int type = Integer.parseInt(parts[1]);
                            String label = parts[2];
                            // Fields after the third are joined back with commas, so data may
                            // itself contain commas: "n,7,l,a,b" gives name n, type 7, label l,
                            // data "a,b".
                            String data = Arrays.stream(parts).skip(3L).collect(Collectors.joining(","));
                            // The literal text "null" in the label field selects the constructor
                            // without a label.
                            return Optional.of(label.equals("null") ? new CsvRecord(name, type, data)
                                    : new CsvRecord(type, name, label, data));
                        } catch (NumberFormatException e) {
                            Log.e("FirebaseCrashlytics", "Malformed line; ", e);
                            return Optional.empty();
                        }
                    }
                }
                return Optional.empty();
            }
            case 4: {
                Optional optional = (Optional) obj;
                // Turns a present Optional into a one-element stream and an empty one into an
                // empty stream, which suits use with flatMap.
                return optional.isPresent() ? Stream.of(optional.get()) : Stream.empty();
            }
            case 5: {
                Object[] args = new Object[2];
                Map.Entry entry = (Map.Entry) obj;
                args[0] = entry.getKey();
                args[1] = entry.getValue();
                // An entry with key k and value v becomes "k=v".
                return String.format("%s=%s", args);
            }
            case 6:
                return ((File) obj).getName();
            case 7:
                // optString returns an empty string when entry_name is absent, and Locale.ROOT
                // keeps the lowercasing the same on every device locale.
                return ((JSONObject) obj).optString("entry_name").toLowerCase(Locale.ROOT);
            case 8:
                return new ArrayList<>();
            case 9:
                return ((JSONObject) obj).optString("entry_name").toLowerCase(Locale.ROOT);
            case 10:
                return new ArrayList<>();
            case 11:
                return new AtomicInteger(0);
            default:
                return new AtomicInteger(0);
        }
    }
}
