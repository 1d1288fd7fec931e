// Stand-in for the widget library's snackbar (an internal under a merged name): a transient bar
// with an action.
package unnamed;

public abstract class ActionTarget extends ActionHandler {
}
