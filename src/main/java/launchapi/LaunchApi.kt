package launchapi

// Retrofit service; the app's endpoints were not recovered.
interface LaunchApi
