// Stand-in for the collections library's reference strength type under the merged name x13 (not
// served).
package unnamed;

public interface x13 {
}
