/*
 * Interface that adds no members to the ones BaseInterface declares.
 */
package unnamed;

public interface FixtureSource extends BaseInterface {
}
