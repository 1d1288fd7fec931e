/*
 * Provides one shared TypedEnum instance for workflow trigger types, built from a serial name,
 * DefaultTriggerType.UNKNOWN as its default value and a value function.
 */
package unnamed;

public final class WorkflowTriggerType extends TypedEnum {

   public static final WorkflowTriggerType INSTANCE = new WorkflowTriggerType("com.revenuecat.purchases.common.workflows.WorkflowTriggerType", DefaultTriggerType.UNKNOWN, new SelectorFunction((byte) 15));

   public WorkflowTriggerType(String serialName, Enum defaultValue, ValueFunction valueFunction) {
      super(serialName, defaultValue, valueFunction);
   }
}
