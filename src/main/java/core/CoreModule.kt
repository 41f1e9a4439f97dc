package core

import manager.ManagerFunctions

// A Dagger module type; its instance is only passed, unused, to the provider functions.
class AppComponentModule

class CoreModule {
    companion object {
        // 4732: the value binding 9 hands out as versionCode (logged as SCHOOL_CLIENT_ID at start).
        @JvmStatic
        fun verifyVersionCode(managerFunctions: ManagerFunctions): Int = 4732

        // The build's time stamp; this recovered build has none, so 0.
        @JvmStatic
        fun provideVersionLabel(managerFunctions: ManagerFunctions): Long = 0L
    }
}
