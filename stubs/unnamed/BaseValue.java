package unnamed;

// Stand-in for the base of the values a purchase result carries (a billing library internal
// under a merged name).
public abstract class BaseValue extends CustomerInfoData {
}
