/*
 * Sustituto (stub) del servidor de la API REST de canales, que no se puede tener: un servidor HTTP
 * pequeño en localhost, en el puerto de las URL de strings.xml. Da una sesión nueva a quien trae el
 * website id, login y password con que se arranca, sirve el catálogo de stubs/api/canales.json solo
 * a las sesiones que ha dado y las imágenes de stubs/api/img/.
 */
package com.fendevan.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ServidorApi {

	public static final int PUERTO = 8089;

	private static final String DIR = "stubs/api/";

	private final HttpServer servidor;

	private final Set<String> sesiones = Collections.synchronizedSet(new HashSet<String>());

	public ServidorApi(final String websiteId, final String login, final String password) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress("localhost", PUERTO), 0);

		servidor.createContext("/session", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = parametros(exchange);
				if (websiteId.equals(query.get("websiteid")) && login.equals(query.get("login")) && password.equals(query.get("password"))) {
					String sesion = UUID.randomUUID().toString();
					sesiones.add(sesion);
					responder(exchange, 200, "application/json", "{\"session_id\": \"" + sesion + "\"}");
				} else {
					responder(exchange, 403, "text/plain", "Acceso denegado");
				}
			}
		});

		servidor.createContext("/contents", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (sesiones.contains(parametros(exchange).get("session_id"))) {
					responder(exchange, 200, "application/json", Files.readAllBytes(new File(DIR + "canales.json").toPath()));
				} else {
					responder(exchange, 403, "text/plain", "Sesión no válida");
				}
			}
		});

		servidor.createContext("/img/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// getName deja solo el nombre del fichero: nada fuera de img/
				File imagen = new File(DIR + "img", new File(exchange.getRequestURI().getPath()).getName());
				if (imagen.isFile()) {
					responder(exchange, 200, "image/jpeg", Files.readAllBytes(imagen.toPath()));
				} else {
					responder(exchange, 404, "text/plain", "No existe");
				}
			}
		});

		servidor.start();
	}

	public void parar() {
		servidor.stop(0);
	}

	private static Map<String, String> parametros(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String par : raw.split("&")) {
				String[] kv = par.split("=", 2);
				query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return query;
	}

	private static void responder(HttpExchange exchange, int codigo, String tipo, String texto) throws IOException {
		responder(exchange, codigo, tipo + "; charset=utf-8", texto.getBytes("UTF-8"));
	}

	private static void responder(HttpExchange exchange, int codigo, String tipo, byte[] cuerpo) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", tipo);
		exchange.sendResponseHeaders(codigo, cuerpo.length);
		OutputStream out = exchange.getResponseBody();
		out.write(cuerpo);
		out.close();
	}
}
