package app.network

/** Something that gives the app a context. */
interface ContextProvider
