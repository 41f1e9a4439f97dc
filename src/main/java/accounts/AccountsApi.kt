package accounts

// Retrofit service; the app's endpoints were not recovered.
interface AccountsApi
