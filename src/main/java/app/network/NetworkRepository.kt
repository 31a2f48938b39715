/*
 * Runs API calls through one Retrofit service and turns each outcome into a result value. The init
 * block builds the apiService that callers use to create calls. execute first checks connectivity
 * through the platform ConnectivityManager. It then runs the call that the given function builds
 * and returns a SuccessResult holding the body, or an ErrorResult whose AppException code
 * separates being offline (0) from a failed request (1).
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build

import app.android.AndroidContextProvider
import common.Result as ApiResult
import app.error.AppException
import results.ErrorResult
import results.SuccessResult

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.telnorex.bussantiago.data.api.ApiService

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class NetworkRepository(context: AndroidContextProvider) {

    val context: ContextProvider = context

    val apiService: ApiService

    init {
        // Level BODY logs the full request and response bodies of every call made through this
        // client.
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder().addInterceptor(logging)
        // When the system property api.base.url is set, it replaces the default base URL; Retrofit
        // rejects a base URL that does not end with a slash.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(System.getProperty("api.base.url", "https://app.tussa.org/tussa/api/")).client(httpClient.build()).addConverterFactory(
            GsonConverterFactory.create()).build()
        this.apiService = retrofit.create(ApiService::class.java)
    }

    fun execute(apiCall: () -> Any): ApiResult {
        var isOnline = false
        var lineDetails: ApiResult
        val connectivityManager: ConnectivityManager = (this.context as AndroidContextProvider).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up the device counts as online only when the active network reports
        // transport 1 or 0, so a network with neither transport stays offline.
        if (Build.VERSION.SDK_INT >= 23) {
            val network: Network? = connectivityManager.activeNetwork
            if (network != null) {
                val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                isOnline = networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(
                    0))
            }
        } else {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                isOnline = activeNetworkInfo.isConnected
            }
        }
        if (isOnline) {
            try {
                // apiCall must return a retrofit2 Call, or this cast throws an exception that is
                // not caught here; execute blocks the calling thread, and only an IOException
                // becomes an error result.
                val response: Response<*> = (apiCall.invoke() as Call<*>).execute()
                val body: Any? = response.body()
                // A non-2xx status and a response with no body both become error code 1, so a 404
                // response yields ErrorResult(AppException(1)).
                lineDetails = if (response.isSuccessful && body != null) {
                    SuccessResult(body)
                } else {
                    ErrorResult(AppException(1))
                }
            } catch (e: IOException) {
                lineDetails = ErrorResult(AppException(1))
            }
        } else {
            lineDetails = ErrorResult(AppException(0))
        }

        return lineDetails
    }
}
