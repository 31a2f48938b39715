/*
 * Application entry point that starts Koin in onCreate, which runs before any activity, so every
 * appModules definition can be injected from the first screen on.
 */
package org.telnorex.bussantiago

import android.app.Application
import app.setup.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Starts Koin with every module of the app. */
class BusApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@BusApplication)
            modules(appModules)
        }
    }
}
