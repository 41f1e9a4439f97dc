package auth

// Retrofit service; the app's endpoints were not recovered.
interface AuthApi
