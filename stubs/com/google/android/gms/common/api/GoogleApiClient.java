/* Stand-in for the sign-in service: a bare client. */
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
