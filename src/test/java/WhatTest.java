/*
 * Runs What.main with no arguments and checks it printed exactly three lines, each starting with
 * the @(#) marker.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class WhatTest {

    @Test
    public void printsThreeIdentificationLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            What.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests printing normally even when main
            // throws.
            System.setOut(out);
        }
        assertTrue(buffer.toString().matches("(@\\(#\\).*\\R){3}"));
    }
}
