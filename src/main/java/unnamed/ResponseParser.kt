package unnamed

/**
 * Reads the replies of suspending API calls (the app's envelope is BaseRsp).
 */
class ResponseParser
