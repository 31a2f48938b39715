package org.telnorex.bussantiago.data.entity

/* The API's JSON bodies, read and written by Gson under these field names. */

/** Latitude and longitude. */
class CoordinatesEntity(val latitud: Double, val longitud: Double)

/** One line of the line list. */
class LineEntity(val id: Int, val codigo: String, val sinoptico: String, val nombre: String, val empresa: String,
    val incidencias: Int, val estilo: String)

/** The body of the stop search; "" finds all stops. */
class BusStopRequest(val texto: String)

/** One stop found, with the lines that serve it. */
class BusStopSearchEntity(val id: Int, val codigo: String, val nombre: String, val zona: String?,
    val coordenadas: CoordinatesEntity, val lineas: List<LineSearchEntity>)

/** A line as the stop search shows it. */
class LineSearchEntity(val sinoptico: String, val estilo: String)

/** One stop with the next arrival of each line. */
class BusStopRemainingTimesEntity(val id: Int, val codigo: String, val nombre: String, val zona: String?,
    val coordenadas: CoordinatesEntity, val lineas: List<LineRemainingTimeEntity>)

/** The next arrival of a line: "yyyy-MM-dd HH:mm" and the minutes until then. */
class LineRemainingTimeEntity(val id: Int, val sinoptico: String, val nombre: String, val estilo: String,
    val proximoPaso: String, val minutosProximoPaso: Int)

/** One line's details: information HTML, routes and incidences. */
class LineDetailsEntity(val id: Int, val codigo: String, val sinoptico: String, val nombre: String,
    val informacion: String, val estilo: String, val rutas: List<RouteEntity>, val incidencias: List<IncidenceEntity>)

/** A route of a line with its stops in order. */
class RouteEntity(val nombre: String, val sentido: String, val paradas: List<BusStopEntity>)

/** A stop of a route. */
class BusStopEntity(val id: Int, val codigo: String, val nombre: String, val zona: String?, val extraordinaria: Boolean,
    val coordenadas: CoordinatesEntity)

/** An incidence; dates as "yyyy-MM-dd HH:mm", no end date while it lasts. */
class IncidenceEntity(val id: Int, val titulo: String, val descripcion: String, val desde: String, val hasta: String?)
