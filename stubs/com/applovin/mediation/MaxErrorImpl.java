// Stand-in for the ad mediation SDK (not served): an error with a code and a message.
package com.applovin.mediation;

public final class MaxErrorImpl implements MaxError {
    /** The code of a load that could not reach the network. */
    public static final int NO_NETWORK = -1009;

    private final int code;
    private final String message;

    public MaxErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
