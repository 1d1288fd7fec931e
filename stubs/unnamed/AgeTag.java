// Stand-in for the mobile ads SDK (not served): the age group ads are asked for.
package unnamed;

public enum AgeTag {
    UNSPECIFIED,
    TEEN,
    CHILD
}
