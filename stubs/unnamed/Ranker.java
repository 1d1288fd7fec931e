// Stand-in for a library's ranking function (not served; merged name Ranker): a higher rank sorts
// first.
package unnamed;

public interface Ranker {
    int rank(Object item);
}
