// Stand-in for a library's unit of work (not served; merged name): runs when invoked.
package unnamed;

public interface Operation {
    Object invoke() throws Exception;
}
