package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as the lists show it, e.g. "2024.05.06 14:30". */
fun Long.formatTime(): String = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(Date(this))
