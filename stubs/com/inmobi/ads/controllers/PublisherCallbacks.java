// Stand-in for a library internal that the merged build names PublisherCallbacks: only the members the app's code uses.
package com.inmobi.ads.controllers;

import unnamed.*;

public interface PublisherCallbacks {
}
