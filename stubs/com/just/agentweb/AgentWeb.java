// Stand-in for AgentWeb (com.just.agentweb, not served by Maven Central), written from the app's
// calls: with(activity|fragment).setAgentWebParent(parent, params).useDefaultIndicator(colorRes)
// .setMainFrameErrorView(layoutRes, clickId).createAgentWeb().ready().go(url) puts a WebView with a
// progress line over it into parent and loads url there. When the page itself fails to load, the
// error layout covers the WebView; a tap on it (on its view clickId, or anywhere with -1) loads the
// page again. getWebLifeCycle() passes the host's pause/resume/destroy on to the WebView.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final WebLifeCycle webLifeCycle;
    private View errorView;

    private AgentWeb(Builder builder) {
        Context context = builder.context;
        frame = new FrameLayout(context);
        webView = new WebView(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        if (builder.indicatorColor != 0) {
            indicator.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, builder.indicatorColor), PorterDuff.Mode.SRC_IN);
        }
        int lineHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
        if (builder.errorLayout != 0) {
            errorView = LayoutInflater.from(context).inflate(builder.errorLayout, frame, false);
            errorView.setVisibility(View.GONE);
            View retry = builder.errorClickId != -1 ? errorView.findViewById(builder.errorClickId) : errorView;
            if (retry != null) retry.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
            }
        });
        builder.parent.addView(frame, builder.params);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class Builder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;
        private int errorLayout;
        private int errorClickId = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** Colour (resource id) of the progress line. */
        public Builder useDefaultIndicator(int colorRes) {
            indicatorColor = colorRes;
            return this;
        }

        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        /**
         * Only this WebView is paused here, whereas AgentWeb's own lifecycle also calls
         * pauseTimers(), which stops JavaScript timers in every WebView of the app; in this stub
         * they keep running.
         */
        public void onPause() {
            webView.onPause();
        }

        /**
         * Only this WebView is resumed here, whereas AgentWeb also calls resumeTimers(); this stub
         * never pauses the timers, so it has nothing to resume.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
