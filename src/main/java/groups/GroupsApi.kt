package groups

// Retrofit service; the app's endpoints were not recovered.
interface GroupsApi
