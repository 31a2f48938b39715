/*
 * Converts data entities into transit models. LineMapper sends each route to RouteMapper, which
 * sends each stop to BusStopMapper, and it parses incidences itself. Every list comes out as a new
 * ArrayList in source order, so the models share no list with the entities.
 */
package app.mapper

import app.transit.BusStop
import app.transit.Incidence
import app.transit.LineDetails
import app.transit.Route
import mapper.CoordinatesMapper
import org.telnorex.bussantiago.data.entity.BusStopEntity
import org.telnorex.bussantiago.data.entity.IncidenceEntity
import org.telnorex.bussantiago.data.entity.LineDetailsEntity
import org.telnorex.bussantiago.data.entity.RouteEntity
import java.text.SimpleDateFormat
import java.util.Locale

/** Maps a line's details entity, with its incidences, to LineDetails. */
class LineMapper {
    /**
     * Each LineMapper builds its own route mapper, and that one its own stop mapper.
     */
    private val routeMapper = RouteMapper()

    fun toModel(e: LineDetailsEntity) = LineDetails(e.id, e.codigo, e.sinoptico, e.nombre, e.informacion, e.estilo,
        e.rutas.mapTo(ArrayList()) { routeMapper.toModel(it) }, e.incidencias.mapTo(ArrayList()) { toModel(it) })

    private fun toModel(e: IncidenceEntity): Incidence {
        // A new formatter is made per incidence. The pattern reads a four-digit year, month, day,
        // then 24-hour hours and minutes; Locale.US keeps digit parsing the same on every device
        // locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // desde is required, and text the pattern cannot read makes parse throw ParseException.
        // hasta may be null, which gives the incidence a null end.
        return Incidence(e.id, e.titulo, e.descripcion, format.parse(e.desde)!!, e.hasta?.let { format.parse(it) })
    }
}

/** Maps a route entity and its stops to Route. */
class RouteMapper {
    private val busStopMapper = BusStopMapper()

    fun toModel(e: RouteEntity) = Route(e.nombre, e.sentido, e.paradas.mapTo(ArrayList()) { busStopMapper.toModel(it) })
}

/** Maps a stop entity to BusStop. */
class BusStopMapper {
    fun toModel(e: BusStopEntity) =
        BusStop(e.id, e.codigo, e.nombre, e.zona, e.extraordinaria, CoordinatesMapper.toModel(e.coordenadas))
}
