// Stand-in for a library internal that the merged build names Descriptor (not served): only what SwitchTask, WorkflowsPropertiesSerializer use.
package unnamed;

public class Descriptor {
}
