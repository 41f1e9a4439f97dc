package users

// Retrofit service; the app's endpoints were not recovered.
interface UsersApi
