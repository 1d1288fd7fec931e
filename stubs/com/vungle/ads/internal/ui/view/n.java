// Stand-in for an ads SDK's internal web view client (not served); ads load nothing here, so none is made.
package com.vungle.ads.internal.ui.view;

public class n {
}
