/*
 * Runnable that stores a target and two arguments and, when run, acts on them according to the
 * type byte given at construction. Type 0 casts them as a measurement job service, its monitor and
 * the JobParameters, and hands the parameters on. Every other type treats them as an HsdpHost, a
 * list of PrewarmEntry items and a listener. It converts the entries into PrewarmRequest objects
 * and writes them, with the package name and a callback binder, into a Parcel sent to the
 * connected service.
 */
package unnamed;

import android.app.job.JobParameters;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import ads_mobile_sdk.lf1;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zznd;
import com.google.android.gms.measurement.internal.zznh;

import java.util.ArrayList;
import java.util.List;

public final class DeferredTask implements Runnable {
   public final byte type;
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public DeferredTask(Object target, Object arg1, Object arg2, byte type) {
      this.type = type;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void run() {
      byte type = this.type;
      Object arg2 = this.arg2;
      Object arg1 = this.arg1;
      Object target = this.target;
      // Any type other than 0 falls to the default branch.
      switch (type) {
         case 0:
            zznh jobService = (zznh)target;
            zzhf monitor = (zzhf)arg1;
            JobParameters params = (JobParameters)arg2;
            monitor.n.a("AppMeasurementJobService processed last upload request.");
            ((zznd)jobService.a).b(params);
            break;
         default:
            HsdpHost host = (HsdpHost)target;
            List entries = (List)arg1;
            lf1 listener = (lf1)arg2;
            try {
               HsdpStub service = (HsdpStub)host.connection.service;

               // With no connected service nothing is sent, and the listener is never wrapped in a
               // callback.
               if (service != null) {
                  String packageName = host.context.getPackageName();
                  ArrayList<PrewarmRequest> prewarmRequests = new ArrayList<>();

                  for (PrewarmEntry prewarmEntry : (List<PrewarmEntry>) entries) {
                     prewarmRequests.add(
                        new PrewarmRequest(
                           prewarmEntry.id,
                           Utils.join(prewarmEntry.id, prewarmEntry.base, prewarmEntry.suffix).toString(),
                           prewarmEntry.options
                        )
                     );
                  }

                  HsdpCallbackStub callbackStub = new HsdpCallbackStub(host, listener);
                  zza proxy = (HsdpServiceProxy)service;
                  Parcel parcel = proxy.a();
                  // Parcel data is read back in the order it was written, so the package name,
                  // then the typed list, then the callback binder must stay in this sequence.
                  parcel.writeString(packageName);
                  parcel.writeTypedList(prewarmRequests);
                  int ignored = zzc.a;
                  parcel.writeStrongBinder(callbackStub);
                  proxy.b(parcel, 1);
               }
            } catch (DeadObjectException e) {
               Log.e("HsdpClientImpl", "hsdpService is dead", e);
            } catch (RemoteException e) {
               Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e);
            }
      }
   }
}
