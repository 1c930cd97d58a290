package core

/**
 * The app's information singleton (SingletonFactory id 11), fetched by createCmsService before the
 * CMS service is built; it holds nothing yet.
 */
class AppInfo
