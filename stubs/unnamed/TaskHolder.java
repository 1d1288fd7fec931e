// Stand-in for a library internal that the merged build names TaskHolder (not served): only what AnimationState3, MultiCallbackDispatcher, SwitchTask use.
package unnamed;

public class TaskHolder {
}
