// Stand-in for LoadSir's Transport (com.kingja.loadsir, not served by Maven Central): work the app
// does on a state's view (LoadService.setCallBack).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
