/*
 * Fragment that displays a document through the Google Docs embedded viewer inside a WebView.
 * newInstance stores the document address in the arguments under URL. onCreateView inflates the
 * layout and finds the WebView and its wait overlay. onActivityCreated then configures the
 * WebView, ties the overlay to page loading, loads the viewer page, and finally tracks and logs
 * the address.
 */
package com.example.testpol;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.quarevex.BaseFragment;
import com.log.logcat.UtilityLogCat;
import com.midara.politicalpakistan.R;

public class WebViewFragment extends BaseFragment {

	private WebView mWebView;
	private RelativeLayout mRelativeLayout;

	/**
	 * Arguments survive fragment recreation, unlike constructor fields, so the address is read
	 * back from them later.
	 */
	public static WebViewFragment newInstance(String URL) {
		final WebViewFragment mFragment = new WebViewFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("URL", URL);
		mFragment.setArguments(bundle);
		return mFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_web, container,
				false);
		inIt(view);
		return view;
	}

	private void inIt(View view) {
		mWebView = (WebView) view.findViewById(R.id.webView1);
		mRelativeLayout = (RelativeLayout) view
				.findViewById(R.id.wait_layout_id);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
			// A cached copy is used when present, even if stale, and the network is used only
			// otherwise.
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			mWebView.getSettings().setJavaScriptEnabled(true);
			// The overlay shows on every page start and hides on every finish, so it covers the
			// view only while a load is in progress.
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					mRelativeLayout.setVisibility(View.GONE);
					super.onPageFinished(view, url);
				}

				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					mRelativeLayout.setVisibility(View.VISIBLE);
					super.onPageStarted(view, url, favicon);
				}

			});
			// The argument address is appended unchanged after the viewer's url parameter.
			mWebView.loadUrl("http://docs.google.com/gview?embedded=true&url="
					+ getArguments().getString("URL"));
			onTrackPageView(getArguments().getString("URL"));
			UtilityLogCat.LogCatVerbose("URL", getArguments().getString("URL"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
