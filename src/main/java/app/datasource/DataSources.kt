/*
 * Gives data-source names to repository types, so the dependency graph can hand use cases their
 * repositories under these names. Four aliases are internal and the favorites alias is public.
 * Four empty subclasses of LineDetailsRepository add only a distinct type, so each screen's
 * definition can be registered and injected separately while sharing the network-backed behavior.
 * LineInfoDataSource takes five use cases as plain constructor parameters and keeps none of them,
 * so building it only requires all five to resolve.
 */
package app.datasource

import app.network.NetworkRepository
import app.usecase.LineByRouteUseCase
import app.usecase.LineDetailsUseCase
import app.usecase.LineMetadataUseCase
import app.usecase.LineRouteUseCase
import app.usecase.LinesUseCase
import repository.BusStopFavoriteRepository
import repository.BusStopRemainingTimesRepository
import repository.LineDetailsRepository
import repository.LineRepository
import repository.SearchBusStopRepository

/* The data sources Koin builds are the repositories the use cases take. */

internal typealias LinesDataSource = LineRepository
internal typealias LineDetailsDataSource = LineDetailsRepository
internal typealias BusStopsDataSource = SearchBusStopRepository
internal typealias RemainingTimesDataSource = BusStopRemainingTimesRepository
typealias FavoritesDataSource = BusStopFavoriteRepository

/** Line details for the information screen. */
internal class LineMetadataDataSource(network: NetworkRepository) : LineDetailsRepository(network)

/** Line details for the incidences screen. */
internal class LineRouteDataSource(network: NetworkRepository) : LineDetailsRepository(network)

/** Line details for the line menu. */
internal class MenuDataSource(network: NetworkRepository) : LineDetailsRepository(network)

/** Line details for the route map. */
internal class LineMapDataSource(resultHolder: NetworkRepository) : LineDetailsRepository(resultHolder)

/** The use cases of one line's screens, side by side. */
class LineInfoDataSource(
    getLineDetailsUseCase: LineDetailsUseCase,
    getLineRouteUseCase: LineRouteUseCase,
    getLineMetadataUseCase: LineMetadataUseCase,
    getLineByRouteUseCase: LineByRouteUseCase,
    getLinesUseCase: LinesUseCase,
)
