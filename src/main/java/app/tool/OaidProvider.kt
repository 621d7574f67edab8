/*
 * Supplies server credentials to NetManager, taking the base URL from the controller's oaid value.
 */
package app.tool

import app.net.ServerCredentials

class OaidProvider(): ServerCredentials {
    override fun getBaseUrl(): String {
        // Reads mController, so ToolModuleHolder.initSDK must run before this is called.
        return ToolModuleHolder.getController().oaid
    }

    override fun getAppKey(): String {
        return ""
    }
}
