// Stand-in for the billing SDK's recurrence mode of a pricing phase as the merged build names it (RecurrenceMode).
package unnamed;

public enum RecurrenceMode {
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}
