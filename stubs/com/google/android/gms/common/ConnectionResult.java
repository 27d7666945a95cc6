// Stand-in for Google Play services' ConnectionResult codes (the client library needs Google's signed
// Play services app on the device, which no machine here has).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
