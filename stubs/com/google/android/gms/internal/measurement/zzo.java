// Stand-in for a library internal that the merged build names zzo (not served): only what CompleterTagDescriber, ServiceDispatcher use.
package com.google.android.gms.internal.measurement;

public interface zzo {
}
