/*
 * Retrofit interface of the transit API: GET calls for the line list, one line's details and one
 * stop's arrival times, and a POST stop search. Each method returns an unexecuted Call that the
 * caller must execute or enqueue.
 */
package org.telnorex.bussantiago.data.api

import org.telnorex.bussantiago.data.entity.BusStopRemainingTimesEntity
import org.telnorex.bussantiago.data.entity.BusStopRequest
import org.telnorex.bussantiago.data.entity.BusStopSearchEntity
import org.telnorex.bussantiago.data.entity.LineDetailsEntity
import org.telnorex.bussantiago.data.entity.LineEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The app's HTTP API (Retrofit). */
interface ApiService {
    @GET("lines")
    fun getLines(): Call<List<LineEntity>>

    /**
     * lineId fills {id}, so 12 requests lines/12.
     */
    @GET("lines/{id}")
    fun getLineDetails(@Path("id") lineId: Int): Call<LineDetailsEntity>

    @GET("stops/{code}/times")
    fun getRemainingTimes(@Path("code") code: String): Call<BusStopRemainingTimesEntity>

    @POST("stops/search")
    fun searchBusStops(@Body request: BusStopRequest): Call<List<BusStopSearchEntity>>
}
