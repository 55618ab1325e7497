/*
 * Starts the Prngd stub as a separate JVM once for the whole class and tests one shared PrngcApi
 * against it: byte counts returned, rejection of zero and negative counts with a fixed message,
 * and failure after close.
 */
package se.elnolia.security.cppsec.prngc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PrngcApiTest {

    private static Process prngd;
    private static PrngcApi api;

    @BeforeClass
    public static void startPrngd() throws Exception {
        // The stub runs as a single-file source program under the current JVM, so the relative
        // path must resolve from the directory the tests run in.
        prngd = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Prngd.java")
                .inheritIO().start();
        // The stub needs time to bind its port, so construction is retried every 200 ms; the
        // failure when i is 100 is rethrown, giving up after about 20 seconds.
        for (int i = 0; api == null; i++) {
            try {
                api = new PrngcApi();
            } catch (PrngcException e) {
                if (i == 100) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopPrngd() {
        prngd.destroy();
    }

    @Test
    public void returnsAsManyRandomBytesAsAskedFor() throws Exception {
        assertEquals(1, api.getRandomBytes((byte) 1).length);
        byte[] first = api.getRandomBytes((byte) 127);
        assertEquals(127, first.length);
        // Two equal 127-byte draws are vanishingly unlikely, so this catches a source that returns
        // fixed bytes.
        assertFalse(Arrays.equals(first, api.getRandomBytes((byte) 127)));
    }

    @Test
    public void refusesCountsOutOfRange() {
        for (byte count : new byte[] {0, -1}) {
            try {
                api.getRandomBytes(count);
                fail();
            } catch (PrngcException e) {
                assertEquals("Input argument out of range: " + count, e.getMessage());
            }
        }
    }

    @Test(expected = PrngcException.class)
    public void closeReleasesTheSocket() throws Exception {
        PrngcApi closed = new PrngcApi();
        closed.close();
        closed.getRandomBytes((byte) 1);
    }
}
