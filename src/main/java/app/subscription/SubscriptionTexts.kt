/*
 * Turns subscription product identifiers into display text: a period label, a title, a day-count
 * caption and a per-week price. formatPrice and getBottomTitle classify an identifier through
 * getSubsPeriodLabel, checking whether the label contains the year, quarter, month or week
 * character. getSplashTitle repeats the same identifier groups but maps them straight to string
 * resources. An identifier outside these groups gives an empty string.
 */
package app.subscription

import android.text.TextUtils
import appcontext.AppContextHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.CommonUtils
import com.welrovex.novelvideos.data.response.NewVipConfigItemBean
import java.text.DecimalFormat

object SubscriptionTexts {
    @JvmField
    val priceFormat = DecimalFormat("0.00")

    /**
     * Returns the lowItemBean price restated per week with a currency prefix, or an empty string
     * when the period is unknown or no price in micros is present.
     */
    fun formatPrice(bean: NewVipConfigItemBean): String {
        val yuanFormat = if (!TextUtils.isEmpty(bean.formatMoney)) {
            // The prefix is formatMoney passed through CommonUtils.replaceRegex with the dot,
            // digit, comma, dot and space patterns in turn; an empty or null formatMoney falls
            // back to a dollar sign.
            CommonUtils.replaceRegex(
                CommonUtils.replaceRegex(
                    CommonUtils.replaceRegex(
                        CommonUtils.replaceRegex(
                            CommonUtils.replaceRegex(bean.formatMoney, "\\."),
                            "[0-9]",
                        ),
                        "\\,",
                    ),
                    "\\.",
                ),
                " ",
            )
        } else {
            "$"
        }

        // Each branch divides by the number of weeks in the period and appends the week suffix;
        // the labels are distinct, so branch order does not change the result.
        return when {
            getSubsPeriodLabel(bean.subs_iden).contains("年") -> {
                val lowItemBean = bean.lowItemBean
                if (lowItemBean?.priceAmountMicros == null) {
                    ""
                } else {
                    val price = bean.lowItemBean?.priceAmountMicros!!
                    // Micros are millionths of the currency unit: 29,990,000 micros is 29.99, and
                    // 29.99 / 52.18 weeks is about 0.5747, which formats as 0.57.
                    val y = priceFormat.format((price.toFloat() / 1000000 / 52.18f).toDouble())
                    yuanFormat + y + "/" + AppContextHolder.getContext().getString(R.string.splash_sub_week)
                }
            }

            getSubsPeriodLabel(bean.subs_iden).contains("季") -> {
                val lowItemBean = bean.lowItemBean
                if (lowItemBean?.priceAmountMicros == null) {
                    ""
                } else {
                    val price = bean.lowItemBean?.priceAmountMicros!!
                    // A quarter counts as 13 weeks: 12,990,000 micros gives 12.99 / 13 ≈ 0.999,
                    // which formats as 1.00.
                    val y = priceFormat.format((price.toFloat() / 1000000 / 13f).toDouble())
                    yuanFormat + y + "/" + AppContextHolder.getContext().getString(R.string.splash_sub_week)
                }
            }

            getSubsPeriodLabel(bean.subs_iden).contains("月") -> {
                val lowItemBean = bean.lowItemBean
                if (lowItemBean?.priceAmountMicros == null) {
                    ""
                } else {
                    val price = bean.lowItemBean?.priceAmountMicros!!
                    // A month counts as 4.35 weeks.
                    val y = priceFormat.format((price.toFloat() / 1000000 / 4.35f).toDouble())
                    yuanFormat + y + "/" + AppContextHolder.getContext().getString(R.string.splash_sub_week)
                }
            }

            getSubsPeriodLabel(bean.subs_iden).contains("周") -> {
                val lowItemBean = bean.lowItemBean
                if (lowItemBean?.priceAmountMicros == null) {
                    ""
                } else {
                    val price = bean.lowItemBean?.priceAmountMicros!!
                    val y = priceFormat.format((price.toFloat() / 1000000 / 1f).toDouble())
                    yuanFormat + y + "/" + AppContextHolder.getContext().getString(R.string.splash_sub_week)
                }
            }

            else -> ""
        }
    }

    /**
     * Fills the bottom-title resource with the period length in days: 365, 30, 90 or 7.
     */
    fun getBottomTitle(tip: String): String {
        return when {
            getSubsPeriodLabel(tip).contains("年") ->
                String.format(AppContextHolder.getContext().getString(R.string.fragment_shop_item_bottom_title), 365)

            getSubsPeriodLabel(tip).contains("月") ->
                String.format(AppContextHolder.getContext().getString(R.string.fragment_shop_item_bottom_title), 30)

            getSubsPeriodLabel(tip).contains("季") ->
                String.format(AppContextHolder.getContext().getString(R.string.fragment_shop_item_bottom_title), 90)

            getSubsPeriodLabel(tip).contains("周") ->
                String.format(AppContextHolder.getContext().getString(R.string.fragment_shop_item_bottom_title), 7)

            else -> ""
        }
    }

    /**
     * formatPrice and getBottomTitle only recognise identifiers listed here.
     */
    fun getSubsPeriodLabel(tip: String): String {
        return when (tip) {
            "SUBS_AUTO_QUARTERLY_WITH_FREE_USE", "SUBS_ONE_QUARTER",
            "SUBS_AUTO_QUARTERLY_DISC_1ST_QaO",
            -> "季度"

            "SUBS_ONE_MONTH", "SUBS_AUTO_MONTHLY_WITH_FREE_USE",
            "SUBS_AUTO_MONTHLY",
            -> "月度"

            "SUBS_AUTO_WEEKLY" -> "周度"

            "SUBS_AUTO_YEARLY_DISC_1ST_YaO", "SUBS_ONE_YEAR",
            "SUBS_AUTO_YEARLY_DISC_1ST_Y", "SUBS_AUTO_YEARLY_WITH_FREE_USE",
            -> "年度"

            else -> ""
        }
    }

    /**
     * Uses the same identifier groups as getSubsPeriodLabel, so the two lists need to stay in
     * step.
     */
    fun getSplashTitle(tip: String): String {
        return when (tip) {
            "SUBS_AUTO_QUARTERLY_WITH_FREE_USE", "SUBS_ONE_QUARTER",
            "SUBS_AUTO_QUARTERLY_DISC_1ST_QaO",
            -> AppContextHolder.getContext().getString(R.string.splash_sub_quarterly)

            "SUBS_ONE_MONTH", "SUBS_AUTO_MONTHLY_WITH_FREE_USE",
            "SUBS_AUTO_MONTHLY",
            -> AppContextHolder.getContext().getString(R.string.splash_sub_monthly)

            "SUBS_AUTO_WEEKLY" -> AppContextHolder.getContext().getString(R.string.splash_sub_weekly)

            "SUBS_AUTO_YEARLY_DISC_1ST_YaO", "SUBS_ONE_YEAR",
            "SUBS_AUTO_YEARLY_DISC_1ST_Y", "SUBS_AUTO_YEARLY_WITH_FREE_USE",
            -> AppContextHolder.getContext().getString(R.string.splash_sub_yearly)

            else -> ""
        }
    }
}
