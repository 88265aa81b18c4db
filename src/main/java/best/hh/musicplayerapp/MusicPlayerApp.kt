package best.hh.musicplayerapp

import android.app.Application

import best.hh.musicplayerapp.main.MainViewModel
import best.hh.musicplayerapp.util.SharedHelper

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * Sets up the app's preferences and starts Koin with one MainViewModel for the whole app, so every
 * screen that asks `by viewModel()` shares it.
 */
class MusicPlayerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        SharedHelper.init(this)
        startKoin {
            androidContext(this@MusicPlayerApp)
            modules(module {
                single { MainViewModel(androidContext()) }
            })
        }
    }
}
