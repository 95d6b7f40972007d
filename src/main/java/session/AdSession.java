/*
 * Abstract ad session whose static factory refuses to build an AdSessionImpl until the OM SDK
 * activation flag is set, throwing IllegalStateException otherwise. Subclasses supply start, view
 * registration and finish.
 */
package session;

import android.view.View;

import omsdk.OmSdkActivation;

public abstract class AdSession {

  public static AdSessionImpl createSession(AdPartner partnerName,SessionContext sessionContext) {
    if (!OmSdkActivation.instance.activated) {
      throw new IllegalStateException("Method called before OM SDK activation");
    }

    return new AdSessionImpl(partnerName, sessionContext);
  }
  public abstract void start();

  public abstract void registerAdView(View adView);
  public abstract void finish();
}
