package bookmarkapi

// Retrofit service; the app's endpoints were not recovered.
interface BookmarkApi
