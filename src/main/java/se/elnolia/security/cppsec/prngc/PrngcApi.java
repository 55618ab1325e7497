/*
 * Fetches random bytes from a local service over TCP. The constructor opens one socket to loopback
 * port 5555, and every getRandomBytes call reuses it, sending a one-byte count and reading that
 * many bytes back. Calls on one instance therefore share a single connection. Socket failures
 * surface as PrngcException.
 */
package se.elnolia.security.cppsec.prngc;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public class PrngcApi implements AutoCloseable {

    private Socket socket;

    public PrngcApi() throws PrngcException {
        try {
            InetAddress host = InetAddress.getByName("127.0.0.1");
            socket = new Socket(host, 5555);
        } catch (IOException e) {
            throw new PrngcException("Failed to establish socket towards PRNGD", e);
        }
    }

    public byte[] getRandomBytes(byte numberOfBytes) throws PrngcException {

        // Zero and negative counts are rejected here, before anything is written to the socket.
        if (numberOfBytes < 1 || numberOfBytes > 255) {
            throw new PrngcException("Input argument out of range: " + numberOfBytes);
        }

        byte[] request = new byte[1];
        byte[] value = new byte[numberOfBytes];

        try {
            // Each blocking read waits at most 10000 ms; a timeout arrives as an IOException and
            // is wrapped below.
            socket.setSoTimeout(10000);
            InputStream istream = socket.getInputStream();
            OutputStream ostream = socket.getOutputStream();

            // The request is the wanted byte count sent as a single byte
            request[0] = numberOfBytes;
            ostream.write(request, 0, 1);

            int read = istream.readNBytes(value, 0, numberOfBytes);

            // readNBytes returns fewer bytes only when the stream ends first, so asking for 16 and
            // getting 10 means the peer closed early.
            if (read != numberOfBytes) {
                throw new PrngcException("Requesting " + numberOfBytes + " bytes, but read " + read
                        + " bytes from socket");
            }
        } catch (IOException e) {
            throw new PrngcException("Failed to fetch I/O streams", e);
        }

        return value;
    }

    /**
     * After this, getRandomBytes fails because a closed socket cannot hand out its streams.
     */
    public void close() throws IOException {
        socket.close();
    }

    protected void finalize() throws Throwable {
        socket.close();
    }
}
