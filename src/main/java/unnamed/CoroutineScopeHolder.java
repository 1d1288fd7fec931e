/*
 * Scope that holds one coroutine context element, returns it as its coroutine context, and prints
 * it inside a CoroutineScope(coroutineContext=...) label.
 */
package unnamed;

public final class CoroutineScopeHolder implements CoroutineScope {
	public final CoroutineContextElement context;

	@Override // CoroutineScope
	public final CoroutineContextElement getCoroutineContext() {
		return context;
	}

	public CoroutineScopeHolder(CoroutineContextElement context) {
		this.context = context;
	}

	// toString implementation
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("CoroutineScope(coroutineContext=");
		sb.append(context);
		sb.append(")");
		return sb.toString();
	}
}
