package attachments

// Retrofit service; the app's endpoints were not recovered.
interface AttachmentsApi
