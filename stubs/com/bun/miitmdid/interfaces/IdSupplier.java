// Stand-in for the device's OAID provider (the MSA OAID SDK, not served): what a lookup found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
