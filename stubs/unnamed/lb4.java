// Stand-in for the realtime database's repository under the merged build's name lb4 (not served);
// it is the in-process DatabaseRepo.
package unnamed;

public class lb4 extends DatabaseRepo {
}
