// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir, not served by Maven Central): the state
// in which a page shows its own content; it has no layout of its own.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    public int onCreateView() {
        return 0;
    }
}
