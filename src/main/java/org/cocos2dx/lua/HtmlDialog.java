/*
 * Full-screen dialog that shows a web page in a WebView taken from a layout found by name through
 * ZnlSdkManger. The constructor only stores the context and URL. onCreate inflates the layout,
 * wires the back and close buttons and loads the stored URL. loadUrl and webViewBack therefore
 * work only after onCreate has set m_webView.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldanex.znlGame.ZnlSdkManger;

public class HtmlDialog extends Dialog {
    private WebView m_webView;

    private String m_url;
    private Context m_context;

    public HtmlDialog(Context context, String url) {
        // Uses the platform base theme instead of the default dialog theme.
        super(context, android.R.style.Theme);

        // The cast requires the context to be an Activity, and any other Context throws
        // ClassCastException.
        setOwnerActivity((Activity) context);

        m_context = context;
        m_url = url;
    }

    private void webViewBack() {
        // Does nothing when the WebView has no history.
        if (m_webView.canGoBack()) {
            m_webView.goBack();
        }
    }

    public void loadUrl(String url) {
        m_webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // web layout
        LinearLayout dialogLayout = new LinearLayout(getContext());
        dialogLayout.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater li = LayoutInflater.from(m_context);
        // Layout and view IDs are looked up by resource name at runtime, so the names "webview",
        // "back" and "close" must exist in the app's resources.
        View root =  li.inflate(ZnlSdkManger.getInstance().getLayoutResourceId(m_context, "webview"), null);
        dialogLayout.addView(root);

        // web view
        m_webView =  (WebView)root.findViewById(ZnlSdkManger.getInstance().getIdResourceId(m_context, "webview"));
        m_webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every clicked link inside this WebView, and the return value comes from
                // the base WebViewClient.
                view.loadUrl(url);
                boolean ret = super.shouldOverrideUrlLoading(view, url);
                return ret;
            }
        });

        // web panel
        ImageView btnBack = (ImageView)root.findViewById(ZnlSdkManger.getInstance().getIdResourceId(m_context, "back"));
        ImageView btnClose = (ImageView)root.findViewById(ZnlSdkManger.getInstance().getIdResourceId(m_context, "close"));

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                webViewBack();
            }
        });
        btnClose.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // Hides rather than dismisses, so the dialog and its WebView remain and can be
                // shown again.
                hide();
            }
        });

        // web url
        loadUrl(m_url);

        // show
        this.setContentView(dialogLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
    }
};
