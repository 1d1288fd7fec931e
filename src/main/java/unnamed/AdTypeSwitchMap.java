/*
 * Builds a table with one int per z11$d constant that turns a constant's ordinal into a case
 * number. Slots 3, 4, 2, 5 and 6 get 1 through 5, in that order, and every other slot keeps the
 * default 0.
 */
package unnamed;

import ads_mobile_sdk.z11$d;

public abstract class AdTypeSwitchMap {
   // Maps enum ordinals to switch case labels.
   public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11$d.values().length];

   static {
      try {
         $SwitchMap$ads_mobile_sdk$z11$d[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$z11$d[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$z11$d[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$z11$d[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$ads_mobile_sdk$z11$d[6] = 5;
      } catch (NoSuchFieldError e) {
      }
   }
}
