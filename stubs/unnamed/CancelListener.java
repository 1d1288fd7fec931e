// Stand-in for a media library's cancellation listener as the merged build names it (CancelListener): told of a cancelled request.
package unnamed;

public interface CancelListener {
    void onCancel(CancelRequest request);
}
