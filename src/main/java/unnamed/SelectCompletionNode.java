/*
 * Reacts to a job's completion by reading the job's final state and passing it to the selector.
 */
package unnamed;

public final class SelectCompletionNode extends CompletionNode {
    public final CancelableJob job;
    public final JobSelector selector;

    public SelectCompletionNode(CancelableJob job, JobSelector selector) {
        super();
        this.job = job;
        this.selector = selector;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        CancelableJob job = this.job;
        Object u = job.currentState();
        Object a = u instanceof FailedState ? u : JobStates.unbox(u);
        this.selector.onJobCompleted(job, a);
    }
}
