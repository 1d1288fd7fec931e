package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlowSuspendLambda private constructor(
    private val kind: Byte,
    val owner: CollectHolder,
    val action: Collector,
    val value: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Stores kind 0, which passes the stored value to the owner's transform.
     */
    constructor(owner: CollectHolder, action: Collector, value: Any?) : this(0, owner, action, value)

    /**
     * Stores kind 1, which collects the owner's flow.
     */
    constructor(owner: CollectHolder, action: Collector) : this(1, owner, action, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            // Hands the stored value to the owner's transform for this collector.
            0 -> owner.e.invoke(action, value)
            // Collects the owner's source flow within the given scope.
            else -> {
                // A new h84 holder is created on every invocation and is never shared between
                // collections.
                val holder = h84()
                // Collection suspends here until the source flow completes.
                owner.d.collect(ScopedCollector(holder, scope, owner, action))
            }
        }
    }
}
