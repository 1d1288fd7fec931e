/*
 * Runs one of two cleanup routines on the shared work manager state, chosen by kind, and returns
 * the Unit value as the supplier's result. Kind 0 runs a database task and then reschedules. Any
 * other kind cancels scheduled jobs, runs a blocking database call and then reschedules in the
 * same way.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

public final class WorkCleanupTask implements Supplier2 {

   public final byte kind;
   public final WorkManagerState workerContext;

   public WorkCleanupTask(WorkManagerState workerContext, byte kind) {
      this.kind = kind;
      this.workerContext = workerContext;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      WorkManagerState workerContext = this.workerContext;
      switch (kind) {
         case 0: {
            WorkDatabase workDatabase = workerContext.workDatabase;
            workDatabase.o(new CleanupTask(workDatabase, workerContext, (byte) 12));
            // Rescheduling runs only after the database task above has been handed to the
            // database.
            WorkerCleanup.schedule(workerContext.configuration, workDatabase, workerContext.schedulers);
            return unit;
         }

         default: {
            WorkDatabase workDatabase = workerContext.workDatabase;
            Context context = workerContext.context;
            String tag = JobCleanup.TAG;
            // On API 34 and above, the scheduler from JobSchedulerProvider is cleared in full
            // first.
            if (Build.VERSION.SDK_INT >= 34) {
               JobSchedulerProvider.get(context).cancelAll();
            }
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            // Jobs returned for the default job scheduler are cancelled one by one by id; a null
            // or empty list skips the loop.
            ArrayList jobs = JobCleanup.getPendingJobs(context, jobScheduler);
            if (jobs != null && !jobs.isEmpty()) {
               int size = jobs.size();
               int index = 0;
               while (index < size) {
                  Object job = jobs.get(index);
                  index++;
                  JobCleanup.cancelJob(jobScheduler, ((JobInfo) job).getId());
               }
            }
            ((Number) TextViewUtils.performBlocking(workDatabase.w().a, false, true, new Collector2((byte) 8))).intValue();
            WorkerCleanup.schedule(workerContext.configuration, workDatabase, workerContext.schedulers);
            return unit;
         }
      }
   }
}
