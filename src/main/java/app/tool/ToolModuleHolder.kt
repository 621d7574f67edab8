package app.tool

import android.app.Application

/**
 * Both lateinit fields must be set before use; reading them earlier throws.
 */
object ToolModuleHolder {
    lateinit var mController: ToolController
    lateinit var application: Application

    @JvmField
    val urlMap: Map<String, String> = mapOf("" to "https://tool.example/web_tool/hong_bao_qun/qlss_h5/#/")

    @JvmStatic
    fun getController(): ToolController {
        return mController
    }
}
