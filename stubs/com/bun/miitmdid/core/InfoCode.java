// Stand-in for the device's OAID provider (the MSA OAID SDK, not served): the start result codes
// the app reads.
package com.bun.miitmdid.core;

public final class InfoCode {
    public static final int INIT_INFO_RESULT_OK = 1008610;
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private InfoCode() {
    }
}
