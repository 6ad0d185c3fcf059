/*
 * Passes a loopback server's port from a listener thread to the main thread through SyncObject,
 * connects once, then waits for the listener's shutdown signal.
 */
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class SyncObjectExample
{
    public static void main(String[] args) throws Exception {
        SyncObject sync = new SyncObject();
        new Thread(() -> {
            // Port 0 lets the system choose a free port.
            try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                sync.setPort(server.getLocalPort());
                server.accept().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached even if accept fails, so the final wait can still report shutdown.
            sync.setShutDown();
        }).start();
        int port = sync.getPort(5000);
        new Socket(InetAddress.getLoopbackAddress(), port).close();
        System.out.println("port: " + port);
        System.out.println("shut down seen: " + sync.waitForShutdown(5000));
    }
}
