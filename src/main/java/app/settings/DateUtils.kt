/*
 * Formats, parses and names dates through getDateFormat, which maps an integer code to a
 * SimpleDateFormat pattern in the China locale. formatDate, getChineseMonth and parseWeekday build
 * their formatter from that table, so changing a code's pattern changes every caller of that code.
 * getChineseMonth depends on code 1 giving a two-digit month. Each call creates a new formatter,
 * so no formatter instance is shared between calls.
 */
package app.settings

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
@describe 时间日期工具类
1.对于需要自行指定的参数设定选择固定值传值
2.对于需要通过程序动态获取的数据实现返回值传值
 */
object DateUtils {

    /**动态获取日期*/
    fun formatDate(time: Long = System.currentTimeMillis(), dateType: Int = 13): String =
        getDateFormat(dateType).format(time)

    /**判断晚上午时间*/
    fun isNightTime(): Boolean {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        // Hours 18 through 23 and 0 through 5 count as night: 05:59 gives true, 06:00 gives false
        // and 18:00 gives true.
        val startEvening = calendar.get(Calendar.HOUR_OF_DAY) in 18..23
        val endMorning = calendar.get(Calendar.HOUR_OF_DAY) in 0..5
        return startEvening || endMorning
    }

    /**获取中文星期*/
    fun getWeekdayName(showAZW: Boolean = true, time: Date = Date()): String {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.time = time
        // Calendar numbers the days 1 for Sunday through 7 for Saturday, so the value 1 reaches
        // the else branch in both languages.
        return if (showAZW) when (calendar.get(Calendar.DAY_OF_WEEK)) {
            2 -> "星期一" 3 -> "星期二" 4 -> "星期三" 5 -> "星期四"
            6 -> "星期五" 7 -> "星期六"
            else -> "星期天"
        } else
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                2 -> "Monday" 3 -> "Tuesday" 4 -> "Wednesday" 5 -> "Thursday"
                6 -> "Friday" 7 -> "Saturday"
                else -> "Sunday"
            }
    }

    /**获取中文月份*/
    fun getChineseMonth(time: Long) = when (formatDate(time, 1)) {
        "01" -> "一月" "02" -> "二月" "03" -> "三月" "04" -> "四月" "05" -> "五月" "06" -> "六月"
        "07" -> "七月" "08" -> "八月" "09" -> "九月" "10" -> "十月" "11" -> "十一月"
        else -> "十二月"
    }

    /*** 将yyyy-MM-dd格式时间转换为中文星期*/
    fun parseWeekday(date: String): String {
        // Expects "yyyy-MM-dd". For example, "2023-12-20" gives 星期三, while an unparseable string
        // or a null result gives an empty string.
        val dateFormat = getDateFormat(8)
        try {
            val parsedDate = dateFormat.parse(date)
            if (parsedDate != null) {
                val chineseWeekDayName = getWeekdayName(true, parsedDate)
                return chineseWeekDayName
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getDateFormat(type: Int): SimpleDateFormat {
        // Codes 11 and 13 are not listed and fall through to the full millisecond pattern, so
        // formatDate's default of 13 yields "yyyy-MM-dd HH:mm:ss:SSS".
        val pattern = when (type) {
            0 -> "yyyy"
            1 -> "MM"
            2 -> "dd"
            3 -> "HH"
            4 -> "mm"
            5 -> "ss"
            6 -> "SSS"
            7 -> "yyyy-MM"
            8 -> "yyyy-MM-dd"
            9 -> "yyyy-MM-dd HH"
            10 -> "yyyy-MM-dd HH:mm"
            12 -> "yyyy-MM-dd HH:mm:ss"
            14 -> "HH:mm:ss:SSS"
            15 -> "HH:mm:ss"
            16 -> "HH:mm"
            17 -> "MM-dd"
            18 -> "yyyy年MM月dd日 aHH:mm"//2023年12月20日 下午20:44
            19 -> "MM月dd日"//12月20日
            else -> "yyyy-MM-dd HH:mm:ss:SSS"
        }
        return SimpleDateFormat(pattern, Locale.CHINA)
    }

    /**将毫秒转化为天*/
    fun toDays(millis: Long = System.currentTimeMillis()): Long {
        // Integer division truncates, so 86_399_999 ms gives 0 and 86_400_000 ms gives 1. Days are
        // counted from the epoch, with no time-zone adjustment.
        return millis / 1000 / 60 / 60 / 24
    }

    fun parseTimestamp(date: String): Long {
        // The ParsePosition overload returns null instead of throwing on bad input, so any string
        // that does not match "yyyy-MM-dd HH:mm:ss" gives 0L.
        val result = getDateFormat(type = 12).parse(date, ParsePosition(0))?.time ?: 0L
        return result
    }

}
