// Stand-in for a library internal that the merged build names WorkManagerImpl (not served): only what ServiceDeadline, SwitchTask use.
package unnamed;

public class WorkManagerImpl {
}
