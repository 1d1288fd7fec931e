// Stand-in for a library internal that the merged build names zzbs (not served): only what ConsentRequirementState, ServiceDispatcher use.
package com.google.android.gms.internal.consent_sdk;

public class zzbs extends unnamed.AppContextHolder {
}
