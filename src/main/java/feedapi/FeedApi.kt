package feedapi

// Retrofit service; the app's endpoints were not recovered.
interface FeedApi
