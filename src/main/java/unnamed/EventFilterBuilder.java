/*
 * Accumulates per-index filter state for one named entry and turns it into a zzji message. State
 * starts either empty and pending, or restored from earlier bit sets, timestamps and one stored
 * value per index. applyEvent folds each xz6 into presence bits, value bits, the latest timestamp
 * and a list of values per index. buildFilter then copies all of it, with the value lists sorted,
 * into nested builders.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafq;
import com.google.android.gms.internal.measurement.zzajm;
import com.google.android.gms.internal.measurement.zzhk;
import com.google.android.gms.internal.measurement.zzhs;
import com.google.android.gms.internal.measurement.zzji;
import com.google.android.gms.internal.measurement.zzjs;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzgn;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzoj;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class EventFilterBuilder {
    /**
     * Maps an Integer index to the largest reduced Long timestamp seen for it.
     */
    public final jk timestamps;
    /**
     * Maps an Integer index to a list of reduced Long values. The restoring constructor seeds each
     * list with one previous value.
     */
    public final jk values;
    public final BitSet valueFlags;
    public final BitSet presenceFlags;
    public final String name;
    public final o17 service;
    /**
     * True only for a builder made with the two-argument constructor. buildFilter copies it into
     * the output.
     */
    public final boolean isPending;
    /**
     * Earlier filter, if any. The two-argument constructor leaves it null, and buildFilter nests
     * it only when it is non-null.
     */
    public zzkk eventFilter;

    /**
     * The bit sets and the timestamp map are kept by reference, so later applyEvent calls change
     * the caller's objects. Previous values are copied into fresh single-element lists so they can
     * grow.
     */
    public EventFilterBuilder(o17 service, String name, zzkk eventFilter, BitSet valueFlags, BitSet presenceFlags, jk timestamps, jk previousValues) {
        this.service = service;
        this.name = name;
        this.valueFlags = valueFlags;
        this.presenceFlags = presenceFlags;
        this.timestamps = timestamps;
        this.values = new jk(0);
        for (Integer num : (Iterable<Integer>) (gk) previousValues.keySet()) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((Long) previousValues.get(num));
            this.values.put(num, arrayList);
        }
        this.isPending = false;
        this.eventFilter = eventFilter;
    }

    /**
     * Starts a pending builder with empty bit sets and maps and no earlier filter.
     */
    public EventFilterBuilder(o17 service, String name) {
        this.service = service;
        this.name = name;
        this.isPending = true;
        this.valueFlags = new BitSet();
        this.presenceFlags = new BitSet();
        this.timestamps = new jk(0);
        this.values = new jk(0);
    }

    /**
     * A non-null c marks presence whatever its value, and a non-null d stores its value in the
     * value bits. For e, only the maximum is kept. f is appended to the index's value list under
     * rules that depend on g and on a per-name setting.
     */
    public final void applyEvent(xz6 event) {
        int index;
        // Kind 0 reads the index from a zzhk payload, and every other kind reads it from a zzhs
        // payload. A payload of the other type throws ClassCastException.
        switch (event.g) {
            case 0:
                index = ((zzhk) event.i).C();
                break;
            default:
                index = ((zzhs) event.i).C();
                break;
        }
        Boolean bool = event.c;
        boolean z = false;
        if (bool != null) {
            this.presenceFlags.set(index, true);
        }
        Boolean bool2 = event.d;
        if (bool2 != null) {
            this.valueFlags.set(index, bool2.booleanValue());
        }
        if (event.e != null) {
            Integer valueOf = Integer.valueOf(index);
            mq4 timestampMap = this.timestamps;
            Long l = (Long) timestampMap.get(valueOf);
            // Integer division by 1000 truncates, so 1234567 becomes 1234. An equal or smaller
            // value leaves the stored one unchanged.
            long longValue = event.e.longValue() / 1000;
            if (l == null || longValue > l.longValue()) {
                timestampMap.put(valueOf, Long.valueOf(longValue));
            }
        }
        if (event.f != null) {
            Integer valueOf2 = Integer.valueOf(index);
            mq4 valueMap = this.values;
            List list = (List) valueMap.get(valueOf2);
            // Creates the list on first use for this index so later events append to it.
            if (list == null) {
                list = new ArrayList();
                valueMap.put(valueOf2, list);
            }
            switch (event.g) {
                case 0:
                    break;
                default:
                    z = true;
                    break;
            }
            // For every kind other than 0 the list is cleared first, so it ends up holding only
            // this event's value.
            if (z) {
                list.clear();
            }
            zzajm.a();
            zzii zziiVar = this.service.a;
            zzal zzalVar = zziiVar.d;
            zzgn zzgnVar = zzgo.C0;
            String str = this.name;
            // When the per-name setting C0 is on, a kind-0 payload whose H() is true also clears
            // the list before adding.
            if (zzalVar.q(str, zzgnVar)) {
                switch (event.g) {
                    case 0:
                        if (((zzhk) event.i).H()) {
                            list.clear();
                        }
                        break;
                    default:
                        break;
                }
            }
            zzajm.a();
            // With the setting on, the reduced value is added only if absent. For example, 5000
            // and then 5999 both reduce to 5 and leave a single 5.
            if (zziiVar.d.q(str, zzgnVar)) {
                Long l2 = event.f;
                Long valueOf3 = Long.valueOf(l2.longValue() / 1000);
                if (list.contains(valueOf3)) {
                    return;
                }
                list.add(valueOf3);
                return;
            }
            // With the setting off, the reduced value is appended even when already present.
            list.add(Long.valueOf(event.f.longValue() / 1000));
        }
    }

    /**
     * Writes i, the pending flag and any earlier filter into a zzji builder, then fills a zzkk
     * builder from the current state and nests it. Every write through a builder's b field follows
     * a k() call on that builder.
     */
    public final zzji buildFilter(int i) {
        zzafq resultBuilder = zzji.I();
        resultBuilder.k();
        ((zzji) resultBuilder.b).J(i);
        resultBuilder.k();
        ((zzji) resultBuilder.b).M(this.isPending);
        zzkk previousFilter = this.eventFilter;
        if (previousFilter != null) {
            resultBuilder.k();
            ((zzji) resultBuilder.b).L(previousFilter);
        }
        zzafq filterBuilder = zzkk.J();
        // Both bit sets are turned into lists by zzoj.N before being stored.
        ArrayList valueFlagList = zzoj.N(this.valueFlags);
        filterBuilder.k();
        ((zzkk) filterBuilder.b).N(valueFlagList);
        ArrayList presenceFlagList = zzoj.N(this.presenceFlags);
        filterBuilder.k();
        ((zzkk) filterBuilder.b).L(presenceFlagList);
        // Only indices whose timestamp is non-null become zzjs entries pairing index and
        // timestamp.
        ArrayList arrayList = new ArrayList(this.timestamps.c);
        for (Integer num : (Iterable<Integer>) (gk) this.timestamps.keySet()) {
            int intValue = num.intValue();
            Long l = (Long) this.timestamps.get(num);
            if (l != null) {
                zzafq timestampBuilder = zzjs.F();
                timestampBuilder.k();
                ((zzjs) timestampBuilder.b).G(intValue);
                long longValue = l.longValue();
                timestampBuilder.k();
                ((zzjs) timestampBuilder.b).H(longValue);
                arrayList.add((zzjs) timestampBuilder.m());
            }
        }
        filterBuilder.k();
        ((zzkk) filterBuilder.b).P(arrayList);
        List arrayList2 = Collections.EMPTY_LIST;
        jk valueMap = this.values;
        if (valueMap != null) {
            arrayList2 = new ArrayList(valueMap.c);
            for (Integer num2 : (Iterable<Integer>) (gk) this.values.keySet()) {
                zzafq valuesBuilder = zzkm.G();
                int intValue2 = num2.intValue();
                valuesBuilder.k();
                ((zzkm) valuesBuilder.b).H(intValue2);
                List<Long> list = (List) this.values.get(num2);
                if (list != null) {
                    // Sorting is in place, so the lists held in values stay sorted after this
                    // call.
                    Collections.sort(list);
                    valuesBuilder.k();
                    ((zzkm) valuesBuilder.b).I((List) list);
                }
                // An index whose list is null still yields a zzkm entry carrying only its index.
                arrayList2.add((zzkm) valuesBuilder.m());
            }
        }
        filterBuilder.k();
        ((zzkk) filterBuilder.b).R((List) arrayList2);
        resultBuilder.k();
        ((zzji) resultBuilder.b).K((zzkk) filterBuilder.m());
        return (zzji) resultBuilder.m();
    }
}
