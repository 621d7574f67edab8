/*
 * Holds the shared Retrofit instance. mRetrofit throws if it is read before it is assigned.
 */
package app.net.retrofit

import retrofit2.Retrofit

object RetrofitHolder {
    lateinit var mRetrofit: Retrofit
    var ready = false
}
