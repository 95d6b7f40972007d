package app.serialization

import kotlinx.serialization.KSerializer

// Companion holder that exposes the generated serializer.
class VipBeanCompanion private constructor() {
    /**
     * Hands out VipBeanSerializer typed as KSerializer<VipBean> for serialization.
     */
    fun serializer(): KSerializer<VipBean> = VipBeanSerializer
}
