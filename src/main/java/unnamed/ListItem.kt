package unnamed

/**
 * One row of a paged list that mixes kinds of rows: type tells the kind (1 a date header, 2 an
 * entry), data holds what the row shows.
 */
class ListItem(val type: Int, val data: Any?)
