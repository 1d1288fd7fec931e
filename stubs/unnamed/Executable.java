// Stand-in for a library's unit of work under a merged name: execute runs it (the data
// transport's database reads), startLoading starts a reload (the fixtures list's refresh).
package unnamed;

public interface Executable {
    Object execute();

    void startLoading();
}
