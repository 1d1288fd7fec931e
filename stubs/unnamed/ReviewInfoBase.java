// Stand-in for the in-app review library's ReviewInfo type (not served; merged build name
// ReviewInfoBase): the abstract handle a review request yields, which the app's ReviewInfo
// implements. The stand-in review service never yields one.
package unnamed;

public abstract class ReviewInfoBase {
}
