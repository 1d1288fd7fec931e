/*
 * One class serving several callback interfaces, with the type byte fixed at construction choosing
 * the behavior. toEnum maps an int code to an enum value: type 0 looks it up in at2, and every
 * other type maps codes 0 to 5 onto aa0. zza reads a value from one of several zz providers chosen
 * by type, casting some results to int. then turns a Bundle into an already completed Task and
 * ignores type.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.common.zzd;
import com.google.android.gms.internal.measurement.zzaio;
import com.google.android.gms.internal.measurement.zzaja;
import com.google.android.gms.internal.measurement.zzajb;
import com.google.android.gms.internal.measurement.zzajg;
import com.google.android.gms.internal.measurement.zzajp;
import com.google.android.gms.internal.measurement.zzajq;
import com.google.android.gms.internal.measurement.zzake;
import com.google.android.gms.internal.measurement.zzakq;
import com.google.android.gms.internal.measurement.zzakr;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TypeResolver implements TypedResolver, zav, SuccessContinuation, SuccessFunction, zzci, zzd {
    /**
     * Type 3 has no case in toEnum, so it takes the default branch that yields aa0 values.
     */
    public static final TypeResolver TAILORED_WARNING_MAPPER = new TypeResolver((byte) 3);
    /**
     * Types 5 to 10 return a boxed boolean read from zzaja, zzajg or zzajp.
     */
    public static final TypeResolver BOOLEAN_FLAG_5 = new TypeResolver((byte) 5);
    public static final TypeResolver BOOLEAN_FLAG_6 = new TypeResolver((byte) 6);
    public static final TypeResolver BOOLEAN_FLAG_7 = new TypeResolver((byte) 7);
    public static final TypeResolver BOOLEAN_FLAG_8 = new TypeResolver((byte) 8);
    public static final TypeResolver BOOLEAN_FLAG_9 = new TypeResolver((byte) 9);
    public static final TypeResolver BOOLEAN_FLAG_10 = new TypeResolver((byte) 10);
    /**
     * FLAG_VALUE_ types return the provider result unchanged, while INT_FLAG_ types cast it to int
     * first.
     */
    public static final TypeResolver FLAG_VALUE_11 = new TypeResolver((byte) 11);
    public static final TypeResolver INT_FLAG_13 = new TypeResolver((byte) 13);
    public static final TypeResolver FLAG_VALUE_14 = new TypeResolver((byte) 14);
    public static final TypeResolver FLAG_VALUE_15 = new TypeResolver((byte) 15);
    public static final TypeResolver INT_FLAG_16 = new TypeResolver((byte) 16);
    public static final TypeResolver FLAG_VALUE_17 = new TypeResolver((byte) 17);
    public static final TypeResolver FLAG_VALUE_18 = new TypeResolver((byte) 18);
    public static final TypeResolver FLAG_VALUE_19 = new TypeResolver((byte) 19);
    public static final TypeResolver FLAG_VALUE_20 = new TypeResolver((byte) 20);
    public static final TypeResolver FLAG_VALUE_22 = new TypeResolver((byte) 22);
    public static final TypeResolver INT_FLAG_23 = new TypeResolver((byte) 23);
    public static final TypeResolver INT_FLAG_24 = new TypeResolver((byte) 24);
    public static final TypeResolver INT_FLAG_25 = new TypeResolver((byte) 25);
    public static final TypeResolver FLAG_VALUE_26 = new TypeResolver((byte) 26);
    public static final TypeResolver FLAG_VALUE_27 = new TypeResolver((byte) 27);
    public static final TypeResolver FLAG_VALUE_28 = new TypeResolver((byte) 28);
    /**
     * Type 29 has no case in zza, so it reaches the default branch that reads zzae().
     */
    public static final TypeResolver INT_FLAG_29 = new TypeResolver((byte) 29);

    /**
     * Selects the branch in both toEnum and zza.
     */
    public final byte type;

    public TypeResolver(byte b) {
        this.type = b;
    }

    @Override
    public final Object toEnum(int code) {
        switch (this.type) {
            case 0: {
                ads_mobile_sdk.at2 enumByValue = ads_mobile_sdk.at2.a(code);
                // A null result from at2.a becomes USER_POPULATION_UNSPECIFIED, so this branch
                // never returns null.
                return enumByValue == null ? ads_mobile_sdk.at2.USER_POPULATION_UNSPECIFIED : enumByValue;
            }
            default: {
                ads_mobile_sdk.aa0 defaultValue = ads_mobile_sdk.aa0.UNSPECIFIED;
                ads_mobile_sdk.aa0 mapped;
                // Example: code 3 gives TAILORED_WARNING_CT_ACCOUNT_INFO. Code 6 or -1 leaves
                // mapped null, which the return turns into UNSPECIFIED, the same value code 0
                // gives.
                if (code != 0) {
                    if (code != 1) {
                        if (code != 2) {
                            if (code != 3) {
                                if (code != 4) {
                                    if (code != 5) {
                                        mapped = null;
                                    } else {
                                        mapped = ads_mobile_sdk.aa0.TAILORED_WARNING_SUSPICIOUS;
                                    }
                                } else {
                                    mapped = ads_mobile_sdk.aa0.TAILORED_WARNING_SUSPICIOUS_BASE;
                                }
                            } else {
                                mapped = ads_mobile_sdk.aa0.TAILORED_WARNING_CT_ACCOUNT_INFO;
                            }
                        } else {
                            mapped = ads_mobile_sdk.aa0.TAILORED_WARNING_CT;
                        }
                    } else {
                        mapped = ads_mobile_sdk.aa0.TAILORED_WARNING_CT_BASE;
                    }
                } else {
                    mapped = defaultValue;
                }
                return mapped != null ? mapped : defaultValue;
            }
        }
    }

    @Override
    public final Object zza() {
        // Each call reads the provider again; this object caches nothing.
        switch (this.type) {
            case 5:
                // Cases 5 and 10 cast a nested field to zzajb or zzajq, and a different held type
                // throws ClassCastException.
                return new Boolean(((zzajb) zzaja.b.a.a).zza());
            case 6:
                return new Boolean(zzajg.b.get().zzf());
            case 7:
                return new Boolean(zzajg.b.get().zzg());
            case 8:
                return new Boolean(zzajg.b.get().g());
            case 9:
                return new Boolean(zzajg.b.get().zzn());
            case 10:
                return new Boolean(((zzajq) zzajp.b.a.a).zzb());
            case 11:
                return zzake.b.get().zzc();
            case 13:
                // Cases 13, 16, 23, 24 and 25 and the default cast to int before boxing, which can
                // truncate a wider value.
                return (int) zzaio.b.get().X();
            case 14:
                return zzaio.b.get().M();
            case 15:
                return zzaio.b.get().e0();
            case 16:
                return (int) zzaio.b.get().B();
            case 17:
                return zzaio.b.get().Z();
            case 18:
                return ((zzakr) zzakq.b.a.a).zzc();
            case 19:
                return zzaio.b.get().zzh();
            case 20:
                return zzaio.b.get().a();
            case 22:
                return zzaio.b.get().I();
            case 23:
                return (int) zzaio.b.get().P();
            case 24:
                return (int) zzaio.b.get().o();
            case 25:
                return (int) zzaio.b.get().c();
            case 26:
                return zzaio.b.get().G();
            case 27:
                return zzaio.b.get().E();
            case 28:
                return zzaio.b.get().zzn();
            default:
                // Reached by type 29 and by any type without a case, such as 0 or 3.
                return (int) zzaio.b.get().zzae();
        }
    }

    @Override
    public final Task then(Object arg) {
        Bundle bundle;
        bundle = (Bundle) arg;
        // A Bundle carrying the google.messenger key completes with a null result. Any other
        // Bundle, including null, completes with itself.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }
}
