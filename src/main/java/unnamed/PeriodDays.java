/*
 * Builds a fixed lookup from each period unit to its length in days: day 1, week 7, month 30, year
 * 365.
 */
package unnamed;

import java.util.Map;

public abstract class PeriodDays {
   public static final Map DAYS_BY_PERIOD;

   static{
      Listener2[] entries = new Listener2[]{new Listener2(PeriodUnit.DAY, 1), new Listener2(PeriodUnit.WEEK, 7), new Listener2(PeriodUnit.MONTH, 30), new Listener2(PeriodUnit.YEAR, 365)};
      DAYS_BY_PERIOD = MapUtils.ofEntries(entries);
   }

}
