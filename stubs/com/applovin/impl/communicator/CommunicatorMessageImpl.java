// Stand-in for the ad mediation SDK's inter-module message (not served): a topic and its data.
package com.applovin.impl.communicator;

import android.os.Bundle;

public class CommunicatorMessageImpl {
    public final String topic;
    public final Bundle data;
    public boolean delivered;

    public CommunicatorMessageImpl(String topic, Bundle data) {
        this.topic = topic;
        this.data = data;
    }
}
