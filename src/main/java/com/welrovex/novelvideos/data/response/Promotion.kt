/*
 * Bundles the ad reward, payment and subscription configs; each part is nullable and Serializable.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Promotion(
        /** 广告激励配置*/
        var rewards_ad: Rewards_ad?,
        /** 支付配置*/
        var payment: Payment?,
        /** 订阅配置*/
        var subscription: Subscription?,
        ): Serializable
