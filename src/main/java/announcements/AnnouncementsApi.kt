package announcements

// Retrofit service; the app's endpoints were not recovered.
interface AnnouncementsApi
