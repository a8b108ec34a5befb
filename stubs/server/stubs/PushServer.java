/*
 * Stand-in for the maker's push server, which can't be had. Push clients connect over TCP and say
 * "HELLO <token>"; push(token, text) sends the text as one line to that client.
 */
package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushServer {
	public static final int PORT = 18081;
	private static PushServer instance;

	private final ServerSocket server;
	/** token -> the connected client. */
	private final Map<String, Socket> clients = new ConcurrentHashMap<>();

	/** Starts the server once per class loader. */
	public static synchronized PushServer start() throws IOException {
		if (instance == null) {
			instance = new PushServer();
		}
		return instance;
	}

	private PushServer() throws IOException {
		server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this::accept);
		thread.setDaemon(true);
		thread.start();
	}

	private void accept() {
		while (true) {
			try {
				Socket client = server.accept();
				String hello = new BufferedReader(new InputStreamReader(client.getInputStream(),
						StandardCharsets.UTF_8)).readLine();
				if (hello != null && hello.startsWith("HELLO ")) {
					clients.put(hello.substring(6), client);
				} else {
					client.close();
				}
			} catch (IOException e) {
				return;
			}
		}
	}

	public boolean isConnected(String token) {
		return clients.containsKey(token);
	}

	/** Sends the text to the client of the token. */
	public void push(String token, String text) throws IOException {
		Socket client = clients.get(token);
		if (client == null) {
			throw new IOException("no client for " + token);
		}
		client.getOutputStream().write((text.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8));
		client.getOutputStream().flush();
	}
}
