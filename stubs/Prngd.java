// Stand-in for PRNGD: on 127.0.0.1:5555 it answers each request byte n with n bytes from SecureRandom.
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;

/**
 * Each connection gets its own thread, replying until the client closes; I/O errors silently end
 * it.
 */
public class Prngd {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(5555, 50, InetAddress.getByName("127.0.0.1"));
        SecureRandom random = new SecureRandom();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> {
                try (socket) {
                    int n;
                    while ((n = socket.getInputStream().read()) != -1) {
                        byte[] bytes = new byte[n];
                        random.nextBytes(bytes);
                        for (byte b : bytes) {
                            socket.getOutputStream().write(b);
                        }
                    }
                } catch (IOException e) {
                }
            }).start();
        }
    }
}
