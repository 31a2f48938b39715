/*
 * Repositories over the NetworkRepository: the line and stop repositories each create their own
 * cache with the instance, and LineDetailsRepository fetches one line's details and maps them.
 * FavoritesRepository is the interface a favourites store implements, held by
 * BusStopFavoriteRepository.
 */
package repository

import app.mapper.LineMapper
import app.network.ApiCallLambda
import app.network.NetworkRepository
import cache.BusStopCache
import cache.LineCache
import common.Result
import org.telnorex.bussantiago.data.entity.LineDetailsEntity
import results.SuccessResult

/** The line list: its cache and the network. */
internal class LineRepository(@JvmField val network: NetworkRepository) {
    @JvmField val cache = LineCache()
}

/** All stops: their cache and the network. */
internal class SearchBusStopRepository(@JvmField val network: NetworkRepository) {
    @JvmField val cache = BusStopCache()
}

/** Arrival times: the network. */
internal class BusStopRemainingTimesRepository(@JvmField val network: NetworkRepository)

/** One line's details, fetched and mapped to the app's LineDetails. */
internal open class LineDetailsRepository(private val network: NetworkRepository) {
    private val mapper = LineMapper()

    fun getLineDetails(lineId: Int): Result {
        val result = network.execute(ApiCallLambda(network, lineId))
        // Only a SuccessResult is mapped; its data must be a LineDetailsEntity or the cast throws,
        // and any other Result passes through unchanged.
        return if (result is SuccessResult) SuccessResult(mapper.toModel(result.data as LineDetailsEntity)) else result
    }
}

/** The store of favourite stops (the favourites database). */
interface FavoritesRepository

/** The favourites: their store. */
open class BusStopFavoriteRepository(@JvmField val dataSource: FavoritesRepository)
