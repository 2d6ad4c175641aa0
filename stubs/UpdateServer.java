/*
 * Stand-in for the vendor's update server, which can't be had here. It serves the two files of
 * a folder over HTTPS under the paths of the URLs that the app names:
 *   https://www.imevendor.example/d/mongolianime//version.txt  (MongolianIMESetting.APK_CODE)
 *   https://downloads.example/d/mongolianime//mongolianime.apk  (ProgressView's download)
 * It uses the certificate in the keystore it is given. The app's JVM reaches it when those
 * names point at this machine (-Djdk.net.hosts.file=stubs/hosts) and it trusts the certificate
 * (-Djavax.net.ssl.trustStore); the build sets both for the tests and makes the keystore.
 *
 * java stubs/UpdateServer.java FOLDER KEYSTORE PASSWORD [HTTPS_PORT]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class UpdateServer {
	// Like a usual web server it reads repeated slashes as one: the app's URLs have "//", which
	// its HTTP client sends as one slash and HttpURLConnection as two.
	static final String VERSION_PATH = "/d/mongolianime/version.txt";
	static final String APK_PATH = "/d/mongolianime/mongolianime.apk";

	public static void main(String[] args) throws Exception {
		Path folder = Paths.get(args[0]);
		char[] password = args[2].toCharArray();
		int httpsPort = args.length > 3 ? Integer.parseInt(args[3]) : 443;

		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(args[1])) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);

		InetAddress loopback = InetAddress.getLoopbackAddress();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", exchange -> serve(exchange, folder));
		https.start();
		System.out.println("update server: https on " + httpsPort + ", serving " + folder);
	}

	/**
	 * Sends the file for the path, and 404 for any other path or a missing file.
	 */
	private static void serve(HttpExchange exchange, Path folder) throws IOException {
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
		String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
		Path file = folder.resolve(VERSION_PATH.equals(path) ? "version.txt" : "mongolianime.apk");
		if (!VERSION_PATH.equals(path) && !APK_PATH.equals(path) || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
