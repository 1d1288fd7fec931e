// Stand-in for a library internal that the merged build names zzamv: only the members the app's code uses.
package com.google.android.gms.internal.firebase_auth_api;

import unnamed.*;

public class zzamv {
    public Object e;
    public String f;
    public Object b;
    public Object a;
    public Object c;
    public Boolean d;
}
