package base

import android.app.Application
import app.di2.AppComponent
import com.branelor.app.application.BlackHatApplication

// Does what Hilt's generated Hilt_BlackHatApplication does: builds the component and injects the app's fields.
abstract class BaseApplication : Application() {
    lateinit var component: AppComponent

    override fun onCreate() {
        component = AppComponent(this)
        // Throws ClassCastException unless this instance is a BlackHatApplication.
        component.inject(this as BlackHatApplication)
        super.onCreate()
    }
}
