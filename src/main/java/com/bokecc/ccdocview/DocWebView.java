/*
 * Shows a document page in a WebView. It drives the page through javascript: URLs (pageChange,
 * animationChange, setDocCss) and receives callbacks through a bridge object named "android". The
 * ready flag gates page changes: setPPTBackground sends a page when ready is true and otherwise
 * keeps only the latest one in pendingPPT, and each JS completion or error callback sets ready
 * back to true. Every send arms a 3000 ms watchdog on handler, and retryAnimation adds a 5000 ms
 * Timer; these resend the pending or last page until count reaches 2, then report onLoadFinished.
 * The flags are volatile because they are touched from the UI thread, the JS bridge thread and the
 * Timer thread.
 */
package com.bokecc.ccdocview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.util.CollectCrashToFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文档展示View
 */
public class DocWebView extends WebView implements IPPTView {
	/**
	 * The Handler binds to the Looper of the thread that builds the view, and its delayed
	 * runnables call loadUrl, so the view must be built on the UI thread.
	 */
	public Handler handler = new Handler();
	/**
	 * Both history strings start as a single space, which trim() turns into an empty string, so
	 * dpLoadComplete replays nothing until setDocHistory or setPPTHistory stores JSON.
	 */
	public String docHistory = " ";
	public String pptHistory = " ";
	public String docBackgroundColor = "#FFFFFF";
	public String whiteBoardColor = "#FFFFFF";

	/**
	 * pendingPPT keeps only the newest update that arrived while not ready, because a newer one
	 * overwrites it. pendingAnimation is the last update actually sent; it is used for retries and
	 * to tell whether a page is new.
	 */
	public volatile String pendingPPT = null;
	public volatile String pendingAnimation = null;
	/**
	 * ready is false from the moment pageChange is sent until a JS completion or error callback
	 * sets it true again.
	 */
	public volatile boolean ready = true;
	/**
	 * This counts retries for the current page change and is reset to 0 when applyPageChange gets
	 * a different page.
	 */
	public volatile int count = 0;
	/**
	 * Only one retry Timer is kept: retryAnimation cancels the old one before creating a new one,
	 * and resumeFromView cancels it on error.
	 */
	public Timer timer;
	public OnDpCompleteListener dpListener;
	@SuppressLint("SimpleDateFormat")
	private String getTime(long time){
		// A new formatter is built on each call, so no shared SimpleDateFormat is used from the
		// bridge threads; it formats local time, e.g. "14:05:09".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(new Date(time));
	}
	public DocView docView;

	public interface OnDpCompleteListener {
		public void onLoadFinished();

		public void onPageChanged();

		public void onSliderChanged(int index);

		public void onLoadComplete(int width, int height);
	}

	public DocWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeOptions();
	}

	public DocWebView(Context context) {
		super(context);
		initializeOptions();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void initializeOptions() {
		WebSettings settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		//允许混合内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_NO_CACHE makes every load go to the network, so the document page is always fetched
		// fresh.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setBuiltInZoomControls(false);
		settings.setSupportZoom(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
		}
		CookieManager.getInstance().setAcceptCookie(true);
		ready = true;
		// From API 17, only methods marked @JavascriptInterface are exposed. Below that, no
		// object is registered, so JS can call nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The page reaches these callbacks as window.android.<method>, e.g.
			// window.android.dpLoadComplete().
			this.addJavascriptInterface(new JsInterface(), "android");
		}
	}

	public class JsInterface {
		/**
		 * Js回调处理 -- 文档加载完成回调
		 */
		@JavascriptInterface
		public void dpLoadComplete() {
			// Bridge methods run on a WebView background thread, so any view change is posted to
			// the UI thread.
			post(new Runnable() {
				@Override
				public void run() {
					setVisibility(View.VISIBLE);
				}
			});
			CollectCrashToFile
					.getInstance()
					.writeTxtToFile(
							"CCApi.log",
							"["
									+ getTime(System.currentTimeMillis()) + "]: 调用dpLoadComplete ");
			// After the page reloads, the last known page and animation are resent after 200 ms,
			// so the page shows the saved state again.
			if (docHistory != null && docHistory.trim().length() > 0) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.VISIBLE);
						loadUrl("javascript:pageChange(" + docHistory + ")");
						if (dpListener != null)
							dpListener.onPageChanged();
					}
				}, 200);
			}
			if (pptHistory != null && pptHistory.trim().length() > 0) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadUrl("javascript:animationChange(" + pptHistory + ")");
					}
				}, 200);
			}
		}

		@JavascriptInterface
		public void dpAnimateLoadComplete(int w, int h) {
			CollectCrashToFile
					.getInstance()
					.writeTxtToFile(
							"CCApi.log",
							"["
									+ getTime(System.currentTimeMillis()) + "]: 调用dpAnimateLoadComplete ");
			ready = true;
			if (dpListener != null)
				dpListener.onLoadComplete(w, h);
			// This resolves to JsInterface.setBackgroundColor(String), which posts a setDocCss
			// script, not to View.setBackgroundColor(int).
			setBackgroundColor(docBackgroundColor);
		}


		/**
		 * Js回调处理 -- 图片加载完成
		 */
		@JavascriptInterface
		public void dpImageLoadComplete(int w, int h) {
			CollectCrashToFile
					.getInstance()
					.writeTxtToFile(
							"CCApi.log",
							"["
									+ getTime(System.currentTimeMillis()) + "]: 调用dpImageLoadComplete");
			ready = true;
			if (dpListener != null)
				dpListener.onLoadComplete(w, h);
			setBackgroundColor(docBackgroundColor);
		}

		/**
		 * Js回调处理 -- 动画滑动切换
		 */
		@JavascriptInterface
		public void animationSliderChange(int page) {
			CollectCrashToFile
					.getInstance()
					.writeTxtToFile(
							"CCApi.log",
							"["
									+ getTime(System.currentTimeMillis()) + "]: 调用animationSliderChange");
			ready = true;
			if (dpListener != null)
				dpListener.onSliderChanged(page);
			setBackgroundColor(docBackgroundColor);
		}

		@JavascriptInterface
		public void dpImageLoadError(String error) {
			CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
					"[" + getTime(System.currentTimeMillis()) + "]: 调用dpImageLoadError");
			// On an image error, ready is set true before resumeFromView, so a pending update is
			// sent at once instead of being parked again.
			ready = true;
			resumeFromView();
			setBackgroundColor(docBackgroundColor);
		}

		/**
		 * Js回调处理 -- 白板加载完成
		 */
		@JavascriptInterface
		public void dpwhiteBoardComplete(int w, int h) {
			CollectCrashToFile
					.getInstance()
					.writeTxtToFile(
							"CCApi.log",
							"["
									+ getTime(System.currentTimeMillis()) + "]: 调用dpwhiteBoardComplete");
			ready = true;
			if (dpListener != null)
				dpListener.onLoadComplete(w, h);
			setBackgroundColor(whiteBoardColor);
		}

		@JavascriptInterface
		public void dpwhiteBoardError(String error) {
			CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
					"[" + getTime(System.currentTimeMillis()) + "]: 调用dpwhiteBoardError");
			ready = true;
			resumeFromView();
			setBackgroundColor(whiteBoardColor);
		}

		public final void setBackgroundColor(final String color) {
			post(new Runnable() {
				@Override
				public void run() {
					// For "#FFFFFF" the script is window.setDocCss("background-color:#FFFFFF;\n" +
					// "display:inline-block;"), where \\n becomes a JS newline escape.
					loadUrl("javascript:window.setDocCss(\"background-color:" + color + ";\\n\" +\n" +
							"\"display:inline-block;\")");
				}
			});
		}
	}

	/**
	 * 设置PPT动画
	 */
	@Override
	public void setPPTBackground(JSONObject object, boolean isLive) {
		// The JSON is stored as a string and parsed again when it is replayed; only the latest one
		// survives.
		if (!ready)
			pendingPPT = object.toString();
		else {
			pendingPPT = null;
			applyPageChange(object);
		}
	}

	/**
	 * 设置PPT的动画背景
	 */
	@Override
	public void setPPTDocBackground(final JSONObject datas) {
		// animationChange is sent directly and is not gated by ready, unlike pageChange through
		// setPPTBackground.
		super.post(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.VISIBLE);
				loadUrl("javascript:animationChange(" + datas.toString() + ")");
			}
		});
	}

	@Override
	public void setNOPPTDocBackground() {
		post(new Runnable() {
			@Override
			public void run() {
				// This replaces the current WebViewClient with one that only calls super, so any
				// earlier page-finished handling stops.
				setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
					}
				});
			}

		});
	}

	/**
	 * 设置历史数据
	 */
	@Override
	public void setPPTHistory(JSONObject jsonObject) {
		// pptHistory is saved so dpLoadComplete can replay it after a reload, and it is also sent
		// once here after 1500 ms.
		pptHistory = jsonObject.toString();
		final JSONObject obj = jsonObject;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadUrl("javascript:animationChange(" + obj.toString() + ")");
			}
		}, 1500);

	}


	/**
	 * 设置DP的背景地址
	 */
	@Override
	public void setDocBackground() {
		super.post(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.VISIBLE);
				// Reloading the page resets the JS state; docHistory and pptHistory are what
				// dpLoadComplete replays afterward.
				loadUrl("https://image.cdn.example/iclass/dp.html?displayMode=1&t=100");
			}
		});
	}

	public void setDocBackGroundColor(String color) {
		docBackgroundColor = color;
	}

	/**
	 * 设置dp背景历史数据
	 */
	@Override
	public void setDocHistory(JSONObject datas) {
		final JSONObject data = datas;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.VISIBLE);
				loadUrl("javascript:pageChange(" + data.toString() + ")");
				if (dpListener != null)
					dpListener.onPageChanged();
			}
		}, 1000);
		// The delayed runnable uses the captured data, so storing docHistory after scheduling does
		// not change what it sends.
		docHistory = datas.toString();
	}

	public void setOnDpCompleteListener(OnDpCompleteListener listener) {
		dpListener = listener;
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}

	/**
	 * Pages are changed on the UI thread. If no completion callback arrived within 3000 ms, a
	 * watchdog replays the pending update, or it retries the current one.
	 */
	private void applyPageChange(final JSONObject datas) {
		super.post(new Runnable() {
			@Override
			public void run() {
				setVisibility(View.VISIBLE);
				// A different page resets count to 0, while a resend of the same page keeps it, so
				// retries of one page add up toward the limit of 2.
				if (!datas.toString().equals(pendingAnimation))
					count = 0;
				ready = false;
				pendingAnimation = datas.toString();
				loadUrl("javascript:pageChange(" + datas.toString() + ")");
				if (dpListener != null)
					dpListener.onPageChanged();
			}
		});
		// 页面加载超时后恢复状态，处理等待中的数据或重试
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!ready) {
					if (pendingPPT != null) {
						// ready is set true first so that setPPTBackground sends the pending page
						// rather than storing it again.
						ready = true;
						try {
							JSONObject object = new JSONObject(pendingPPT);
							setPPTBackground(object, false);
							pendingPPT = null;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					else
						retryAnimation();
				}
			}
		}, 3000);
	}

	private void retryAnimation() {
		// With count starting at 0, two retry rounds run (count becomes 1, then 2), and the next
		// call reports onLoadFinished instead of resending.
		if (count < 2) {
			if (pendingAnimation != null) {
				// When reached from the watchdog, ready is still false, so the update is resent
				// at once and the timer retries again later.
				if (!ready) {
					try {
						ready = true;
						JSONObject json = new JSONObject(pendingAnimation);
						setPPTBackground(json, false);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (timer != null)
					timer.cancel();
				count++;
				timer = new Timer();
				// The TimerTask runs on the Timer's own thread. setPPTBackground only posts to the
				// UI thread from there, so calling it here does not touch the view directly.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						if (!ready) {
							ready = true;
							if (pendingPPT != null) {
								try {
									JSONObject object = new JSONObject(pendingPPT);
									setPPTBackground(object, false);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							else {
								try {
									JSONObject object = new JSONObject(pendingAnimation);
									setPPTBackground(object, false);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}
				}, 5000);
			}
		} else {
			// ready is left unchanged, so when this is reached from the watchdog, later updates
			// keep going to pendingPPT until a JS callback sets ready.
			if (dpListener != null)
				dpListener.onLoadFinished();
		}
	}

	/**
	 * Called from the error callbacks with ready already true, so retryAnimation skips its
	 * immediate resend and only arms the 5000 ms timer while count is below 2.
	 */
	private void resumeFromView() {
		if (dpListener != null)
			dpListener.onLoadFinished();
		if (timer != null)
			timer.cancel();
		if (pendingPPT != null) {
			try {
				ready = true;
				JSONObject datas = new JSONObject(pendingPPT);
				setPPTBackground(datas, false);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else
			retryAnimation();
	}

	/**
	 * Only stores the reference; nothing in this class reads docView.
	 */
	public void setDocSetVisibility(DocView docview) {
		docView = docview;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false without calling super means the WebView never handles touches, so the
		// page cannot be scrolled or tapped and events go back to the parent.
		return false;
	}

}
