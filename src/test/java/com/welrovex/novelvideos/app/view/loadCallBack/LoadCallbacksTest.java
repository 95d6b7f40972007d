/*
 * Registers the app's loading, error and empty states with LoadSir as the global default. It then
 * wraps a content view in a LoadService with a ReloadCallbackListener, shows each state and taps
 * its view to count reloads.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.welrovex.novelvideos.app.ext.ReloadCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A page's load states, set up as App does: a tap on the error state reloads, on the loading state not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadCallbacksTest {
    @Test
    public void tapReloadsFromErrorButNotFromLoading() {
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
        FrameLayout page = new FrameLayout(RuntimeEnvironment.getApplication());
        View content = new View(page.getContext());
        page.addView(content);
        // A one-element array is used because the Java lambda cannot reassign a local counter; the
        // lambda returns Unit.INSTANCE because the listener takes a Kotlin function.
        int[] reloads = {0};
        LoadService<?> service = LoadSir.getDefault().register(content, new ReloadCallbackListener(() -> {
            reloads[0]++;
            return kotlin.Unit.INSTANCE;
        }));

        service.showCallback(LoadingCallback.class);
        // register puts a container in the content's place in the page, so the page's first child
        // holds the content and the state views.
        FrameLayout container = (FrameLayout) page.getChildAt(0);
        // Child 1 is the loading view shown just before; tapping it must not reload, and the
        // content stays INVISIBLE beneath it.
        container.getChildAt(1).performClick();
        assertEquals(0, reloads[0]);
        assertEquals(View.INVISIBLE, content.getVisibility());

        service.showCallback(ErrorCallback.class);
        container.getChildAt(2).performClick();
        assertEquals(1, reloads[0]);

        service.showSuccess();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, container.getChildAt(2).getVisibility());
    }
}
