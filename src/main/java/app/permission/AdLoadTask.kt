package app.permission

/**
 * The splash screen's ad-load task. The splash only creates it; no member of it is called
 * anywhere in the app, so it holds nothing.
 */
class AdLoadTask
