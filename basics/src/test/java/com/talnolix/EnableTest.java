/*
 * Checks what enabling Basics writes and prints. The test compares the written config with the
 * shipped one and reads the update check's result from the console output that BasicsTest
 * captures. A local HTTP server answers the check with a version the test can change between
 * reloads.
 */
package com.talnolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import com.sun.net.httpserver.HttpServer;

/**
 * Enabling writes the whole configuration, and the update check asks the configured address.
 */
class EnableTest extends BasicsTest {

	@Test
	void enablingWritesEveryDefaultIntoTheConfigFile() throws Exception {
		// Both files are parsed into maps, so the comparison ignores formatting and key order but
		// not any value.
		Object shipped = new Yaml().load(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
		Object written = new Yaml().load(new InputStreamReader(new FileInputStream("plugins/Basics/config.yml"), StandardCharsets.UTF_8));
		assertEquals(shipped, written);
		// With the shipped settings the update check finds no address, so it is skipped and says
		// so.
		assertTrue(console().contains("[Basics] No update address is set"));
	}

	@Test
	void updateCheckReportsANewerVersionOrThatBasicsIsUpToDate() throws Exception {
		// Port 0 lets the system pick a free port, and the URL reads that port back.
		HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A one-element array lets the handler see the value that the test changes later.
		final String[] latest = {"1.1"};
		updates.createContext("/", exchange -> {
			byte[] answer = latest[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		updates.start();
		try {
			// config() reloads, which runs the check again; 1.1 differs from the installed 1.0 and
			// so is reported as newer.
			config("General.UpdateCheckURL", "http://127.0.0.1:" + updates.getAddress().getPort() + "/version");
			assertTrue(console().contains("[Basics] A newer version of Basics is available: 1.1 (installed: 1.0)."));
			latest[0] = "1.0";
			// After the answer is changed to 1.0, the reload runs the check once more.
			server.reload();
			assertTrue(console().contains("[Basics] Basics is up to date (version 1.0)."));
		} finally {
			updates.stop(0);
		}
	}

	@Test
	void updateCheckReportsAnAddressThatDoesNotAnswer() throws Exception {
		int port;
		// The socket is opened and closed again to get a port that nothing listens on, so the
		// connection is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		config("General.UpdateCheckURL", "http://127.0.0.1:" + port + "/");
		assertTrue(console().contains("[Basics] The update check failed: java.net.ConnectException"));
	}
}
