/*
 * Works as a JSON adapter in one of two modes, fixed by the constructor used. Mode 0 handles maps:
 * it creates each map from a supplier and reads keys and values through the inner adapters of two
 * mode-1 instances. Mode 1 wraps one adapter. Reading goes straight to it, while writing may
 * switch to an adapter for the value's runtime class, obtained from q82. In mode 0, keyAdapter and
 * typeInfo hold the key wrapper and the map supplier; in mode 1 they hold the q82 instance and the
 * declared type.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

public final class MapTypeAdapter extends me5 {
    public final byte type;
    public final Object keyAdapter;
    public final me5 valueAdapter;
    public final Object typeInfo;

    public MapTypeAdapter(wg0 factory, MapTypeAdapter mapAdapter, MapTypeAdapter valueMapAdapter, hh3 valueSupplier) {
        super();
        this.type = 0;
        this.keyAdapter = mapAdapter;
        this.valueAdapter = valueMapAdapter;
        this.typeInfo = valueSupplier;
    }

    public MapTypeAdapter(q82 gsonInstance, me5 typeAdapter, Type type) {
        super();
        this.type = (byte) 1;
        this.keyAdapter = gsonInstance;
        this.valueAdapter = typeAdapter;
        this.typeInfo = type;
    }

    @Override
    public final Object b(dq2 jsonReader) throws MalformedURLException, UnknownHostException, t03 {
        int nextIndex;
        switch (this.type) {
            case 0:
                nextIndex = jsonReader.M();
                // A peeked token of 9 is consumed by E() and yields null, without creating a map.
                if (nextIndex == 9) {
                    jsonReader.E();
                    return null;
                }
                Map map = (Map) ((hh3) this.typeInfo).e();
                // Token 1 selects a form in which each entry is opened and closed on its own
                // around a key and then a value. Any other token reads entries as name and value
                // pairs inside one enclosing structure.
                if (nextIndex == 1) {
                    jsonReader.a();
                    while (jsonReader.m()) {
                        jsonReader.a();
                        Object key = ((MapTypeAdapter) this.keyAdapter).valueAdapter.b(jsonReader);
                        // A put that returns a previous non-null value means the key repeated, and
                        // eq2 aborts the whole read.
                        if (map.put(key, ((MapTypeAdapter) this.valueAdapter).valueAdapter.b(jsonReader)) != null) {
                            throw new eq2("duplicate key: " + key);
                        }
                        jsonReader.e();
                    }
                    jsonReader.e();
                } else {
                    jsonReader.b();
                    while (jsonReader.m()) {
                        di1.b.getClass();
                        // For a pq2 reader, the next entry's value is pushed back, and then its
                        // name wrapped in yp2, so the key adapter can read the name as a value.
                        if (jsonReader instanceof pq2) {
                            pq2 jsonTreeReader = (pq2) jsonReader;
                            jsonTreeReader.W(5);
                            Map.Entry entry = (Map.Entry) ((Iterator) jsonTreeReader.a0()).next();
                            jsonTreeReader.c0(entry.getValue());
                            jsonTreeReader.c0(new yp2((String) entry.getKey()));
                        } else {
                            // Any other reader has its pending token code rewritten: 13, 12 and 14
                            // become 9, 8 and 10, and anything else fails expecting a name. A code
                            // of 0 is first filled in by d().
                            int i = jsonReader.g;
                            if (i == 0) {
                                i = jsonReader.d();
                            }
                            if (i == 13) {
                                jsonReader.g = 9;
                            } else if (i == 12) {
                                jsonReader.g = 8;
                            } else if (i == 14) {
                                jsonReader.g = 10;
                            } else {
                                throw jsonReader.V("a name");
                            }
                        }
                        Object key2 = ((MapTypeAdapter) this.keyAdapter).valueAdapter.b(jsonReader);
                        if (map.put(key2, ((MapTypeAdapter) this.valueAdapter).valueAdapter.b(jsonReader)) != null) {
                            throw new eq2("duplicate key: " + key2);
                        }
                    }
                    jsonReader.h();
                }
                return map;
            default:
                return this.valueAdapter.b(jsonReader);
        }
    }

    @Override
    public final void c(tq2 jsonWriter, Object obj) throws IOException {
        byte mode = this.type;
        me5 typeAdapter = this.valueAdapter;
        switch (mode) {
            case 0:
                Map map = (Map) obj;
                MapTypeAdapter valueMapAdapter = (MapTypeAdapter) typeAdapter;
                if (map == null) {
                    jsonWriter.k();
                    return;
                }
                jsonWriter.c();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Keys are written through String.valueOf rather than the key adapter, so a
                    // null key becomes the name "null", and keys with equal string forms give the
                    // same name.
                    jsonWriter.i(String.valueOf(entry.getKey()));
                    // Values go through the mode-1 wrapper, so each value may be written by its
                    // runtime-class adapter.
                    valueMapAdapter.c(jsonWriter, entry.getValue());
                }
                jsonWriter.h();
                return;
            default:
                Type type = (Type) this.typeInfo;
                Type type2 = type;
                // Only a non-null value whose declared type is a Class or TypeVariable switches to
                // its runtime class; other declared types keep the given adapter.
                if (obj != null && (type instanceof Class || type instanceof TypeVariable)) {
                    type2 = obj.getClass();
                }
                if (type2 != type) {
                    me5 adapter = ((q82) this.keyAdapter).d(new uf5(type2));
                    // When the runtime lookup gives a q84, the given adapter is kept unless it too
                    // unwraps to a q84, so a q84 from the lookup wins only over another q84.
                    if (adapter instanceof q84) {
                        // Unwrap delegating adapters until a fixed point is reached
                        me5 typeAdapter2 = this.valueAdapter;
                        while (typeAdapter2 instanceof jl4) {
                            me5 delegate = ((jl4) typeAdapter2).d();
                            if (delegate == typeAdapter2) {
                                break;
                            }
                            typeAdapter2 = delegate;
                        }
                        if (typeAdapter2 instanceof q84) {
                            typeAdapter = adapter;
                        }
                        typeAdapter.c(jsonWriter, obj);
                        return;
                    }
                    typeAdapter = adapter;
                    typeAdapter.c(jsonWriter, obj);
                    return;
                }
                typeAdapter.c(jsonWriter, obj);
                return;
        }
    }
}
