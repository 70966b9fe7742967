/*
 * Checks that each level of L logs under the prefix plus the tag, with a line holding the thread
 * id, the padded thread name, the tag, the caller's method name and the message. It also checks
 * that an error without a throwable is followed by a stack line.
 */
package jp.co.ixranix.aframework.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LTest {

    /** "[  id]-thread    ,Tag.caller() message": the caller's name differs between hosts. */
    private static void assertLine(final ShadowLog.LogItem item, final int type, final String message, final Throwable t) {
        final Thread thread = Thread.currentThread();
        // The id is right-aligned in 4 columns and the name left-aligned in 10, e.g. thread 1
        // named "main" gives "[   1]-main      ,".
        final String info = String.format("[%4d]-%-10s,", thread.getId(), thread.getName());
        assertEquals(type, item.type);
        assertTrue(item.msg, Pattern.matches(Pattern.quote(info) + "Tag\\.[\\w$]+\\(\\) " + message, item.msg));
        assertSame(t, item.throwable);
    }

    @Test
    public void eachLevelLogsUnderThePrefixedTagWithThreadCallerAndMessage() {
        final Throwable t = new IllegalStateException("x");
        // The prefix is static state prepended to every tag, so these lines are under "Pipin-Tag".
        // The other test resets it to "".
        L.setPrefix("Pipin-");
        L.i("Tag", "info");
        L.i("Tag", "info", t);
        L.w("Tag", "warn");
        L.w("Tag", "warn", t);
        L.d("Tag", "debug");
        L.d("Tag", "debug", t);
        L.e("Tag", "error", t);

        final List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Pipin-Tag");
        assertEquals(7, items.size());
        assertLine(items.get(0), Log.INFO, "info", null);
        assertLine(items.get(1), Log.INFO, "info", t);
        assertLine(items.get(2), Log.WARN, "warn", null);
        assertLine(items.get(3), Log.WARN, "warn", t);
        assertLine(items.get(4), Log.DEBUG, "debug", null);
        assertLine(items.get(5), Log.DEBUG, "debug", t);
        assertLine(items.get(6), Log.ERROR, "error", t);
    }

    @Test
    public void errorWithoutThrowableAddsTheAtLine() {
        L.setPrefix("");
        L.e("Tag", "error");

        final List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Tag");
        // Two lines: the message, then one starting with a tab and "at ", carrying no throwable.
        assertEquals(2, items.size());
        assertLine(items.get(0), Log.ERROR, "error", null);
        assertEquals(Log.ERROR, items.get(1).type);
        assertTrue(items.get(1).msg, items.get(1).msg.startsWith("\tat "));
        assertNull(items.get(1).throwable);
    }
}
