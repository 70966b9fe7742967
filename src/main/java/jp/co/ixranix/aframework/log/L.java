/*
 * Wraps android.util.Log at info, warning, debug and error levels, adding a shared tag prefix and
 * a message header made of thread ID, thread name and the calling method's name. Each public
 * method passes a fixed stack depth of 4 to a private worker of the same level. The worker uses
 * that depth to find the caller's frame in the current thread's stack trace. The prefix lives in
 * an AtomicReference, so a setPrefix from one thread is seen by later log calls on any thread.
 */
package jp.co.ixranix.aframework.log;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * ログ出力するためのライブラリ.
 * 
 * TAGの前にプレフィクスを、メッセージの前にスレッド情報と呼び出し元メソッド名をつけて出力する.
 */
public final class L {

	/**
	 * 現スレッドのスレッドID, スレッド名を出力するかどうか.
	 */
	private static final boolean OUTPUT_THREAD_INFO = true;

	/**
	 * スレッドID出力フォーマット.
	 */
	private static final String THREAD_ID_FORMAT = "%4d";

	/**
	 * スレッド名出力フォーマット.
	 */
	private static final String THREAD_NAME_FORMAT = "%-10s";

	/**
	 * ログを出力するかどうか.
	 */
	private static final boolean OUTPUT_LOG = true;

	/**
	 * スレッドセーフだ.
	 */
	private static final AtomicReference<String> mPrefixTag = new AtomicReference<String>("");
	
	/**
	 * LogCat出力時の先頭TAGにつけるプレフィクス.
	 */
	public static void setPrefix(String prefix) {
		// The prefix is put in front of every tag as is, so prefix "App:" with tag "Game" logs
		// under "App:Game". The starting empty prefix leaves tags unchanged.
		mPrefixTag.set(prefix);
	}

	/**
	 * スレッドID, スレッド名取得.
	 */
	private static String getThreadInfo() {
		StringBuilder sb = new StringBuilder(); 
		Thread t = Thread.currentThread();
		if (t != null) {
			// The ID is right-aligned in four columns and the name left-aligned in ten, so thread
			// 1 named "main" gives "[   1]-main      ,".
			sb.append("[").append(String.format(THREAD_ID_FORMAT, t.getId())).append("]");
			sb.append("-").append(String.format(THREAD_NAME_FORMAT, t.getName())).append(",");
			return sb.toString();
		} else {
			return "";
		}
	}
	
	/***** Android Log wrapper *****/

	public static void i(String tag, String message) {
		// Depth 4 counts from the top of the stack trace. The worker and this wrapper are frames 2
		// and 3, and on Android frames 0 and 1 are the stack walk itself, so frame 4 is the code
		// that called L. Each wrapper calls its worker directly to keep this count.
		i(tag, message, null, 4);
	}
	
	public static void i(String tag, String message, Throwable exception) {
		i(tag, message, exception, 4);
	}
	
	private static void i(String tag, String message, Throwable exception, int frameNo) {
		if (!OUTPUT_LOG) return;
		StackTraceElement[] element = Thread.currentThread().getStackTrace();
		String fullTag = mPrefixTag.get() + tag;
		String tinfo = (OUTPUT_THREAD_INFO == true)? getThreadInfo() : "";
		// When the stack is shorter than frameNo + 1, the method name is skipped and only the
		// thread info and the message are logged.
		if (frameNo < element.length) {
			StringBuilder sb = new StringBuilder();
			StackTraceElement e = element[frameNo];
			sb.append(tinfo);
			if (e != null) {
				// Only the method name comes from the frame, and the class part is the tag
				// argument. So L.i("Game", "hi") called from onCreate prints "Game.onCreate() hi"
				// after the thread info.
				sb.append(tag).append(".").append(e.getMethodName()).append("() ");
			}
			sb.append(message);
			if (exception == null) {
				Log.i(fullTag, sb.toString());
			} else {
				Log.i(fullTag, sb.toString(), exception);
			}
		} else {
			if (exception == null) {
				Log.i(fullTag, tinfo + message);
			} else {
				Log.i(fullTag, tinfo + message, exception);
			}
		}
	}
	
	public static void w(String tag, String message) {
		w(tag, message, null, 4);
	}
	
	public static void w(String tag, String message, Throwable exception) {
		w(tag, message, exception, 4);
	}
	
	private static void w(String tag, String message, Throwable exception, int frameNo) {
		if (!OUTPUT_LOG) return;
		StackTraceElement[] element = Thread.currentThread().getStackTrace();
		String fullTag = mPrefixTag.get() + tag;
		String tinfo = (OUTPUT_THREAD_INFO == true)? getThreadInfo() : "";
		if (frameNo < element.length) {
			StringBuilder sb = new StringBuilder();
			StackTraceElement e = element[frameNo];
			sb.append(tinfo);
			if (e != null) {
				sb.append(tag).append(".").append(e.getMethodName()).append("() ");
			}
			sb.append(message);
			if (exception == null) {
				Log.w(fullTag, sb.toString());
			} else {
				Log.w(fullTag, sb.toString(), exception);
			}
		} else {
			if (exception == null) {
				Log.w(fullTag, tinfo + message);
			} else {
				Log.w(fullTag, tinfo + message, exception);
			}
		}
	}
	
	public static void d(String tag, String message) {
		d(tag, message, null, 4);
	}
	
	public static void d(String tag, String message, Throwable exception) {
		d(tag, message, exception, 4);
	}

	private static void d(String tag, String message, Throwable exception, int frameNo) {
		if (!OUTPUT_LOG) return;
		StackTraceElement[] element = Thread.currentThread().getStackTrace();
		String fullTag = mPrefixTag.get() + tag;
		String tinfo = (OUTPUT_THREAD_INFO == true)? getThreadInfo() : "";
		if (frameNo < element.length) {
			StringBuilder sb = new StringBuilder();
			StackTraceElement e = element[frameNo];
			sb.append(tinfo);
			if (e != null) {
				sb.append(tag).append(".").append(e.getMethodName()).append("() ");
			}
			sb.append(message);
			if (exception == null) {
				Log.d(fullTag, sb.toString());
			} else {
				Log.d(fullTag, sb.toString(), exception);
			}
		} else {
			if (exception == null) {
				Log.d(fullTag, tinfo + message);
			} else {
				Log.d(fullTag, tinfo + message, exception);
			}
		}
	}

	public static void e(String tag, String message) {
		e(tag, message, null, 4);
	}
	
	public static void e(String tag, String message, Throwable exception) {
		e(tag, message, exception, 4);
	}
	
	private static void e(String tag, String message, Throwable exception, int frameNo) {
		if (!OUTPUT_LOG) return;
		StackTraceElement[] element = Thread.currentThread().getStackTrace();
		String fullTag = mPrefixTag.get() + tag;
		String tinfo = (OUTPUT_THREAD_INFO == true)? getThreadInfo() : "";
		if (frameNo < element.length) {
			StringBuilder sb = new StringBuilder();
			StackTraceElement e = element[frameNo];
			sb.append(tinfo);
			if (e != null) {
				sb.append(tag).append(".").append(e.getMethodName()).append("() ");
			}
			sb.append(message);
			if (exception == null) {
				Log.e(fullTag, sb.toString());
			} else {
				Log.e(fullTag, sb.toString(), exception);
			}
			// With no exception there is no stack trace in the log, so a second line gives the
			// caller's frame as class, method, file and line.
			if (e != null) {
				if (exception == null) {
					Log.e(fullTag, "\tat " + e.toString());
				}
			}
		} else {
			if (exception == null) {
				Log.e(fullTag, tinfo + message);
			} else {
				Log.e(fullTag, tinfo + message, exception);
			}
		}
	}

	
}
