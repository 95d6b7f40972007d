/*
 * Single-method callback interface; implementers respond through onAdLoaded.
 */
package app.ads;

public interface AdListener {

    void onAdLoaded();
}
