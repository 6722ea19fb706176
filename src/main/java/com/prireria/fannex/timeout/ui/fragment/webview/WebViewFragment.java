/*
 * Shows a URL in an embedded WebView with a toolbar, an optional sponsor banner and optional back
 * and forward controls. create packs the five settings into the arguments; onCreate reads them
 * from saved state or the arguments, and onSaveInstanceState writes them back under the same keys.
 * onViewCreated wires the WebView client, settings, JavaScript bridge, banner and controls, then
 * loads the page. Links carrying an openExternal query parameter are also handed to the navigation
 * manager as a new web screen, and page scripts can call the bridge to open a screen built from
 * the cached app-start data.
 */
package com.prireria.fannex.timeout.ui.fragment.webview;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.prireria.fannex.timeout.Fannex;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.entity.Sponsorship;
import com.prireria.fannex.timeout.entity.appstart.AppStart;
import com.prireria.fannex.timeout.entity.appstart.Luts;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.base.navigable.BaseNavigableFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WebViewFragment extends BaseNavigableFragment {

    private static final String JAVASCRIPT_INTERFACE_NAME = "Android";
    private static final String URL_EXTRA = "url_extra";
    private static final String TITLE_EXTRA = "title_extra";
    private static final String FEATURE_EXTRA = "feature_extra";
    private static final String SHOW_AD_EXTRA = "show_ad_extra";
    private static final String SHOW_CONTROLS = "show_controls";

    private String mUrl;
    private WebView webView;
    private View rootView;
    private String title;
    private String mFeature;
    private boolean mShowAdBanner;
    private boolean showControls;

    /**
     * Keeps the settings in the arguments bundle so they survive the framework recreating the
     * fragment through the default constructor; a null title or feature is accepted and turned
     * into "" by onCreate.
     */
    public static WebViewFragment create(String url, String title, String feature, boolean showAdBanner, boolean showControls) {
        Bundle args = new Bundle();
        args.putString(URL_EXTRA, url);
        args.putString(TITLE_EXTRA, title);
        args.putString(FEATURE_EXTRA, feature);
        args.putBoolean(SHOW_AD_EXTRA, showAdBanner);
        args.putBoolean(SHOW_CONTROLS, showControls);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved bundle replaces the arguments; it holds the same keys because
        // onSaveInstanceState writes them.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        mUrl = args.getString(URL_EXTRA);
        // A null title or feature becomes "", so the later equals and isEmpty checks on them need
        // no null test.
        title = args.getString(TITLE_EXTRA) == null ? "" : args.getString(TITLE_EXTRA);
        mFeature = args.getString(FEATURE_EXTRA) == null ? "" : args.getString(FEATURE_EXTRA);
        mShowAdBanner = args.getBoolean(SHOW_AD_EXTRA);
        showControls = args.getBoolean(SHOW_CONTROLS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as the arguments, which onCreate reads from this bundle on recreation.
        outState.putString(URL_EXTRA, mUrl);
        outState.putString(TITLE_EXTRA, title);
        outState.putString(FEATURE_EXTRA, mFeature);
        outState.putBoolean(SHOW_AD_EXTRA, mShowAdBanner);
        outState.putBoolean(SHOW_CONTROLS, showControls);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fannex_fragment_webview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        webView = view.findViewById(R.id.web_view);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        final ImageView adBanner = view.findViewById(R.id.webView_ad_banner);

        setToolbar(toolbar, true);
        // The title starts empty and is filled in by the client below as the page loads.
        toolbar.setTitle("");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Without a given title, fall back to the page's own title
                if (title != null && !title.isEmpty()) {
                    toolbar.setTitle(title);
                } else {
                    toolbar.setTitle(view.getTitle());
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // A given title stays; only without one does the page's own title follow it
                if (title == null || title.isEmpty()) {
                    toolbar.setTitle(view.getTitle());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String stringUrl) {
                Uri uri = Uri.parse(stringUrl);
                String openExternal = uri.getQueryParameter("openExternal");
                if (openExternal == null) {
                    return false;
                } else {
                    String newUrl = stringUrl.replace("?openExternal=true", "");
                    // The cleaned URL is loaded here and also opened as a new web screen with no
                    // title or feature, no ad banner and controls shown.
                    webView.loadUrl(newUrl);
                    getNavigationManager()
                            .startWebViewScreen(newUrl,
                                    null,
                                    "",
                                    false,
                                    true);
                    // Returning false lets the WebView go on with the original request as well.
                    return false;
                }
            }

            // Same handling for the request-based callback that WebView uses from Lollipop on; the
            // string variant above covers earlier versions.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().getQueryParameter("openExternal") == null) {
                    return false;
                } else {
                    String stringUrl = request.getUrl().toString().replace("?openExternal=true", "");
                    webView.loadUrl(stringUrl);
                    getNavigationManager()
                            .startWebViewScreen(stringUrl,
                                    null,
                                    "",
                                    false,
                                    true);
                    return false;
                }
            }
        });
        // clearCache(true) also drops disk-cached files, which the app's WebViews share, so the
        // first page is fetched fresh.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content mode and third-party cookie acceptance exist only from API 21, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Page scripts reach WebAppInterface as the global object Android, for example
        // Android.FNX014().
        webView.addJavascriptInterface(new WebAppInterface(), JAVASCRIPT_INTERFACE_NAME);
        // Loaded only after the client, settings and bridge are in place, so the first page
        // already uses them.
        webView.loadUrl(mUrl, null);

        // Every sponsorship whose feature code equals mFeature sets the image and click target, so
        // with several matches the last one wins; with a non-null list and no match, the banner's
        // visibility stays as the layout defines it.
        if (!mFeature.equals("")) {
            List<Sponsorship> sponsorships = Fannex.getFannex().getAppComponent().provideIAppCacheManager().getSponsorships();
            if (sponsorships != null) {
                for (Sponsorship sponsorship : sponsorships) {
                    if (sponsorship.getFeatureCode().equals(mFeature)) {
                        final Sponsorship.Ads ads = sponsorship.getAds();
                        // fit() sizes the image to the banner's measured bounds and centerCrop
                        // fills them, cutting off any overflow.
                        Picasso.with(getActivity()).load(ads.getImageLink()).fit().centerCrop().into(adBanner);
                        adBanner.setVisibility(View.VISIBLE);
                        adBanner.setOnClickListener(new View.OnClickListener() {
                            // Opens the ad's URL as a new web screen with controls shown; its null
                            // feature becomes "" in onCreate, so that screen shows no banner.
                            @Override
                            public void onClick(View v) {
                                ((RootActivity) getActivity()).getNavigationManager()
                                        .startWebViewScreen(ads.getUrl(),
                                                null,
                                                null,
                                                false,
                                                true);
                            }
                        });
                    }
                }
            } else {
                adBanner.setVisibility(View.GONE);
            }
        } else {
            adBanner.setVisibility(View.GONE);
        }
        View back = rootView.findViewById(R.id.webView_control_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward do nothing when there is no history in that direction.
                if (webView.canGoBack())
                    webView.goBack();
            }
        });
        View forward = rootView.findViewById(R.id.webView_control_forward);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward())
                    webView.goForward();
            }
        });

        // The controls are wired either way; showControls only decides whether they are visible.
        if (showControls) {
            back.setVisibility(View.VISIBLE);
            forward.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
            forward.setVisibility(View.GONE);
        }

    }

    /**
     * Page JavaScript calls these methods on a thread other than the UI thread, which is why
     * FNX014 posts its work to the activity's UI thread.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void FNX014() {
            getActivity().runOnUiThread(() -> {
                    AppStart appStart = Fannex.getFannex().getAppComponent().provideIAppCacheManager().getAppStart();
                    List<Luts> miniLuts = appStart.getMiniLuts();
                    // The screen starts only if the cached feature list contains this code and
                    // there is at least one mini entry; otherwise the call does nothing.
                    if (appStart.getFeatureList().contains("FNX014") && miniLuts != null && miniLuts.size() > 0) {
                        Fannex.getFannex().startLutsActivity(miniLuts, false, "FNX014");
                    }
                }
            );
        }
    }
}
