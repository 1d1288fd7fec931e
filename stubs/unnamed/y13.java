// Stand-in for the collections library's key strengths under the merged name y13 (not served).
package unnamed;

public enum y13 implements w13 {
    STRONG,
    WEAK
}
