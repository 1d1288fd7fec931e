// Stand-in for the mobile ads SDK (not served): the message of a failed request check.
package unnamed;

public final class ErrorMessages {

    public static String describe(ads_mobile_sdk.m21 check) {
        if (check instanceof ads_mobile_sdk.q21) {
            return ((ads_mobile_sdk.q21) check).message;
        }
        return "Invalid request.";
    }
}
