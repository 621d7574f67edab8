package app.channel

// PrivacyUrls maps each distribution channel id to its privacy policy, user agreement and SDK list pages.
object PrivacyUrls {
    // privacy policy URLs keyed by channel id
    val privacyUrls: HashMap<String, String> = HashMap()

    // user agreement URLs keyed by channel id
    val userUrls: HashMap<String, String> = HashMap()

    // SDK list URLs keyed by channel id
    val sdkUrls: HashMap<String, String> = HashMap()

    // privacy policy page
    val privacyUrl: String = "https://policy.example/xieyi/yinsi/index.html?id=1768"

    /**
     * Same page as userUrls entries; kept for callers with no channel lookup.
     */
    val userAgreementUrl: String = "https://policy.example/xieyi/sdyonghu/index.html?id=1768"

    /**
     * All three maps must get the same keys, or a channel lookup can find one page but not
     * another.
     */
    init {
        // baidu_leying channel
        privacyUrls.put("0", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        // Channel "0" is the baidu_leying id from ChannelManager.channelMap.
        userUrls.put("0", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("0", "https://policy.example/xieyi/sdk/index.html?id=1768")
        // baidu channel
        privacyUrls.put("121440", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        // Every channel points at the same pages here; only the key differs.
        userUrls.put("121440", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("121440", "https://policy.example/xieyi/sdk/index.html?id=1768")
        // toutiao channel
        privacyUrls.put("121436", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        userUrls.put("121436", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("121436", "https://policy.example/xieyi/sdk/index.html?id=1768")
        // oppo channel
        privacyUrls.put("121432", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        userUrls.put("121432", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("121432", "https://policy.example/xieyi/sdk/index.html?id=1768")
        // vivo channel
        privacyUrls.put("121433", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        userUrls.put("121433", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("121433", "https://policy.example/xieyi/sdk/index.html?id=1768")
        // huawei channel
        privacyUrls.put("121434", "https://policy.example/xieyi/yinsi/index.html?id=1768")
        userUrls.put("121434", "https://policy.example/xieyi/sdyonghu/index.html?id=1768")
        sdkUrls.put("121434", "https://policy.example/xieyi/sdk/index.html?id=1768")
    }
}
