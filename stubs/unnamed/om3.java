// Stand-in for the media library's extractors factory (not served; merged name om3): the
// extractors to try on a stream, in order.
package unnamed;

public interface om3 {
    uo1[] e();
}
