/*
 * Implements many unrelated callback and factory interfaces in one class, and flavor changes
 * behavior only in get(). It maps numbers to g20 values, builds view models through ThemeAttrs and
 * creates key pair generators. get() returns either a DefaultProvision or a scheduler
 * configuration, toJsonObject converts nested maps to JSON, and the prefetch callbacks report a
 * single supported feature. Most of the other interface methods return fixed values or do nothing.
 */
package unnamed;

import android.text.style.UnderlineSpan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import ads_mobile_sdk.g20;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrefetchAdapter implements NumberedValueMap, InstanceProvider, PrefetchOperationCallbackBoundaryInterface, EventSink, ScopedProvider, SpanSupplier, CancelListener, Probe, EngineFactory, ConsentListener, ModelFactory, TypedResolver {
   /**
    * Only get() reads flavor: 3 returns the DefaultProvision instance, and every other value
    * builds a SchedulerConfig.
    */
   public final byte flavor;
   public static PrefetchAdapter primaryInstance;
   public static PrefetchAdapter fallbackInstance;
   public static volatile PrefetchAdapter cachedInstance;

   public PrefetchAdapter(byte type) {
      this.flavor = type;
   }

   public PrefetchAdapter(PurchasesConfig config, PreferenceStore preferences, BackendComponent backend, CacheComponent cache) {
      this.flavor = 22;
   }

   public PrefetchAdapter(Object owner, byte flavor) {
      this.flavor = flavor;
   }

   public PrefetchAdapter(ProviderHost host, int flavor) {
      this.flavor = 24;
   }

   @Override
   public final Object findValueByNumber(int index) {
      // An index that g20.a does not match gives g20.UNRECOGNIZED instead of null.
      g20 value = g20.a(index);
      return value == null ? g20.UNRECOGNIZED : value;
   }

   @Override
   public ViewModel createWithExtras(Class modelClass, CreationExtras extras) {
      // The extras are not used; both view-model paths end in create(), which delegates to
      // ThemeAttrs.createViewModel.
      return this.create(modelClass);
   }

   @Override
   public final Object build() {
      return new UnderlineSpan();
   }

   @Override
   public final void onCancel(CancelRequest request) {
   }

   @Override
   public final boolean isEnabled(TrackFormat format) {
      return false;
   }

   @Override
   public final ViewModel createFromReference(ClassReference reference, CreationExtras extras) {
      // Unwraps the reference to its Java class and reuses the extras path.
      return this.createWithExtras(reference.getJavaClass(), extras);
   }

   @Override
   public final int priority(TrackFormat format) {
      return 1;
   }

   @Override
   public final void onResult(int type) {
      if (type != 0) {
         if (type == 1) {
            new PrefetchError("Duplicate prefetch request");
         } else {
            Assertions2.reject("Given type isn't defined.");
         }
      }
   }

   @Override
   public final void onFailure(int errorType, String errorMessage, int errorCode) {
      if (errorType != 1) {
         new BaseException(errorMessage, 0);
      } else {
         new PrefetchError(errorMessage);
      }
   }

   @Override
   public final void onSuccess() {
   }

   @Override
   public final SubtitleParser resolve(TrackFormat format) {
      // Every format is rejected, in line with isEnabled returning false for all formats.
      throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
   }

   @Override
   public final Object get() {
      switch(this.flavor) {
         case 3:
            DefaultProvision instance = DefaultProvision.getInstance();
            BillingRequestFactory.checkProvided(instance);
            return instance;
         default:
            // Scheduler settings for the default, highest and very low priorities
            Utils clock = new Utils((byte) 22);
            HashMap configs = new HashMap();
            Set flags = Collections.<SchedulerFlag>emptySet();
            if (flags != null) {
               ConfigValue value = new ConfigValue(30000L, 86400000L, flags);
               configs.put(Priority.DEFAULT, value);
               if (flags != null) {
                  value = new ConfigValue(1000L, 86400000L, flags);
                  configs.put(Priority.HIGHEST, value);
                  if (flags != null) {
                     // Only VERY_LOW gets the DEVICE_IDLE flag; DEFAULT and HIGHEST share the
                     // empty set.
                     flags = Collections.<SchedulerFlag>unmodifiableSet(new HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
                     if (flags != null) {
                        value = new ConfigValue(86400000L, 86400000L, flags);
                        configs.put(Priority.VERY_LOW, value);
                        // Every Priority constant needs an entry, and only DEFAULT, HIGHEST and
                        // VERY_LOW are put above, so any further Priority constant leads to
                        // Assertions2.fail instead of a config.
                        if (configs.keySet().size() >= Priority.values().length) {
                           return new SchedulerConfig(clock, configs);
                        }

                        Assertions2.fail("Not all priorities have been configured");
                        return null;
                     }

                     CallbackDispatcher2.throwNullPointer("Null flags");
                     return null;
                  }

                  CallbackDispatcher2.throwNullPointer("Null flags");
                  return null;
               }

               CallbackDispatcher2.throwNullPointer("Null flags");
               return null;
            }

            CallbackDispatcher2.throwNullPointer("Null flags");
            return null;
      }
   }

   public static JSONObject toJsonObject(Map source) throws JSONException {
      // A LinkedHashMap keeps the source's iteration order in the resulting JSON object.
      Map<Object, Object> result = new LinkedHashMap<>(MapUtils.mapCapacity(source.size()));
      Iterator<Map.Entry> entries = source.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = entries.next();
         Object key = entry.getKey();
         Object value = entry.getValue();
         // For example, {"a": ["x","y"], "b": {"c": 1}} gives "a" as a JSONArray and "b" as a
         // nested JSONObject built by recursion; an empty list also becomes an empty JSONArray,
         // while a list holding a null or a number stays a List.
         if (value instanceof List) {
            // Lists that hold anything other than strings are put as they are
            boolean hasNonString = false;
            for (Object element : (List) value) {
               if (!(element instanceof String)) {
                  hasNonString = true;
                  break;
               }
            }

            if (!hasNonString) {
               // The list is wrapped in a JSONObject under a placeholder key and read back, so the
               // stored value is the JSONArray as held by that JSONObject.
               Map<String, JSONArray> wrapper = Collections.singletonMap("temp_key", new JSONArray((Collection) value));
               value = (new JSONObject(wrapper)).getJSONArray("temp_key");
            }
         } else if (value instanceof Map) {
            value = toJsonObject((Map) value);
         }

         result.put(key, value);
      }

      return new JSONObject(result);
   }

   @Override
   public ViewModel create(Class modelClass) {
      return ThemeAttrs.createViewModel(modelClass);
   }

   @Override
   public final void onConsentEvent(ConsentEvent event) {
   }

   @Override
   public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      // A null provider uses the default provider lookup; otherwise the given provider must supply
      // the algorithm, or NoSuchAlgorithmException propagates to the caller.
      return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
   }

   @Override
   public final String[] getSupportedFeatures() {
      // This is the only feature string this callback reports as supported across the boundary
      // interface.
      return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
   }
}
