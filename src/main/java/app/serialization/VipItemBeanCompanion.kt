package app.serialization

import kotlinx.serialization.KSerializer

// Companion holder that exposes the generated serializer.
class VipItemBeanCompanion private constructor() {
    /**
     * Hands out VipItemBeanSerializer typed as KSerializer<VipItemBean> for serialization.
     */
    fun serializer(): KSerializer<VipItemBean> = VipItemBeanSerializer
}
