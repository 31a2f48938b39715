package app.error

/** An app error with a code: 0 = no connection, 1 = the call failed. */
class AppException(val code: Int) : Exception()
