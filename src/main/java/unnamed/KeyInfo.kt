package unnamed

import com.vallenix.json.BasicType

/**
 * The JSON value that stands for one enum constant, and its kind.
 */
class KeyInfo(val value: Any, val type: BasicType)
