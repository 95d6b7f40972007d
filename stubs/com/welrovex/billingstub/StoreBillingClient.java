// Stands in for the store's billing service (the Play Store app is not here, so the real
// BillingClient cannot connect). It extends the real library's BillingClient and keeps the
// library's own types. It answers unpaid: setup finishes OK, purchase queries return only what a
// test put in the store as owned (until it is consumed), product queries return the asked ones of
// the list a test set, and a billing flow ends USER_CANCELED unless a test set a purchase for that
// product. It never grants anything by itself.
package com.welrovex.billingstub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreBillingClient extends BillingClient {

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final Map<String, Purchase> purchases = new HashMap<>();
    private static final Map<String, List<Purchase>> owned = new HashMap<>();

    /** Only a test calls this: the products the store answers with. */
    public static synchronized void setProducts(List<ProductDetails> list) {
        products.clear();
        products.addAll(list);
    }

    /** Only a test calls this: a purchase the store completes when the flow for productId runs. */
    public static synchronized void setPurchase(String productId, Purchase purchase) {
        purchases.put(productId, purchase);
    }

    /** Only a test calls this: a purchase of productType the account already holds, not yet consumed. */
    public static synchronized void setOwned(String productType, Purchase purchase) {
        owned.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
    }

    private static synchronized List<Purchase> owned(String productType) {
        return new ArrayList<>(owned.getOrDefault(productType, Collections.emptyList()));
    }

    private static synchronized void consumed(String token) {
        for (List<Purchase> list : owned.values()) list.removeIf(p -> p.getPurchaseToken().equals(token));
    }

    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        owned.clear();
    }

    public static Builder newStoreBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new StoreBillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    private StoreBillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTED;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) return result(BillingResponseCode.SERVICE_DISCONNECTED);
        // zzh() is the library's accessor for the product details params list (7.1.1).
        BillingFlowParams.ProductDetailsParams first = (BillingFlowParams.ProductDetailsParams) params.zzh().get(0);
        Purchase purchase;
        synchronized (StoreBillingClient.class) {
            purchase = purchases.get(first.zza().getProductId());
        }
        if (purchase == null) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            List<Purchase> list = new ArrayList<>(Collections.singletonList(purchase));
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), list));
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        // Like the store, answers only the asked ids of the asked type. zza() is the library's
        // accessor for the product list, Product.zza()/zzb() for its id and type (7.1.1).
        List<ProductDetails> list = new ArrayList<>();
        synchronized (StoreBillingClient.class) {
            for (ProductDetails d : products) {
                for (Object o : params.zza()) {
                    QueryProductDetailsParams.Product p = (QueryProductDetailsParams.Product) o;
                    if (d.getProductId().equals(p.zza()) && d.getProductType().equals(p.zzb())) list.add(d);
                }
            }
        }
        handler.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK), list));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        // zza() is the params' product type in billing 7.1.1
        queryPurchasesAsync(params.zza(), l);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        List<Purchase> list = owned(productType);
        handler.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        consumed(params.getPurchaseToken());
        handler.post(() -> l.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        handler.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        handler.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener l) {
        handler.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        handler.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        handler.post(() -> l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        handler.post(() -> l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) {
        handler.post(() -> l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        handler.post(() -> l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        handler.post(() -> l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }
}
