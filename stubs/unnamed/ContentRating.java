// Stand-in for the mobile ads SDK (not served): the highest content rating of the ads asked for.
package unnamed;

public enum ContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED,
    MAX_AD_CONTENT_RATING_G,
    MAX_AD_CONTENT_RATING_PG,
    MAX_AD_CONTENT_RATING_T,
    MAX_AD_CONTENT_RATING_MA
}
