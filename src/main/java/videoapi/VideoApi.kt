package videoapi

// Retrofit service; the app's endpoints were not recovered.
interface VideoApi
