// Stand-in for the device's OAID provider (the MSA OAID SDK, not served): told the lookup result.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
