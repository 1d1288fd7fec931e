// Stand-in for the ad mediation SDK's message service (not served): it has no subscriber here, so
// delivering a message (merged build name d) only marks it delivered.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
        message.delivered = true;
    }
}
