package unnamed

/**
 * Handles the replies of suspending API calls with the given parser.
 */
class ResponseHandler(val parser: ResponseParser)
