package app.format

/**
 * A store price string with surrounding blanks (including no-break spaces) removed.
 */
fun String?.formatPrice(): String? = this?.replace('\u00A0', ' ')?.trim()
