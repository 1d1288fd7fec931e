// Stand-in for a library internal that the merged build names zzbl (not served): only what IndexedListIterator, ServiceDispatcher use.
package com.google.android.gms.internal.measurement;

public class zzbl {
}
