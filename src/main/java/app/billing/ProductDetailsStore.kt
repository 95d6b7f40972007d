package app.billing

/**
 * Holder of product details bound to BillingManager.productStore.
 */
interface ProductDetailsStore
