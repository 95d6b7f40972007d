package converter

import com.github.houbb.opencc4j.util.ZhConverterUtil

/** Converts text between simplified and traditional Chinese (OpenCC tables of opencc4j). */
object ChineseConverter {

    @JvmStatic
    fun simpleToTraditional(text: String?): String = ZhConverterUtil.toTraditional(text ?: "")

    @JvmStatic
    fun traditionalToSimple(text: String?): String = ZhConverterUtil.toSimple(text ?: "")

    @JvmStatic
    fun toTraditional(text: String?): String = simpleToTraditional(text)

    @JvmStatic
    fun convertText(text: String?): String = simpleToTraditional(text)

    // A shared Gson, built by its first user (the header interceptor's body reader).
    @JvmField
    var gson: com.google.gson.Gson? = null
}
