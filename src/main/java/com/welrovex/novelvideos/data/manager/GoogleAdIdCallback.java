/*
 * Adjust device-id callback that passes the received Google ad id string unchanged to
 * UserInfoManager$getGoogleAdid$1.onAdIdReceived.
 */
package com.welrovex.novelvideos.data.manager;

import com.adjust.sdk.OnDeviceIdsRead;

public final class GoogleAdIdCallback implements OnDeviceIdsRead {
    @Override
    public final void onGoogleAdIdRead(String str) {
        UserInfoManager$getGoogleAdid$1.onAdIdReceived(str);
    }
}
