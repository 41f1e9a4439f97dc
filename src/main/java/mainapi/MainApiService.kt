package mainapi

// Retrofit service; the app's endpoints were not recovered.
interface MainApiService
