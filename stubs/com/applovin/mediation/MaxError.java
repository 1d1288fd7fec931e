// Stand-in for the ad mediation SDK's error (not served): a code and a message.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
