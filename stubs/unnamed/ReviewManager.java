// Stand-in for the in-app review manager of the store's core library (not served; merged build
// name ReviewManager): it holds the review service the app's request goes through.
package unnamed;

public final class ReviewManager {
    public final Object service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }
}
