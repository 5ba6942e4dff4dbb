/*
 * Stand-in for the closure server, for trying and testing the clients: serves the five resources, which share one
 * in-memory store, at http://localhost:PORT/, the port taken from the system property closure.port (default 8080).
 */
package ci.gouv.dgbf.system.closure.server.stub;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

public class ClosureServer {

	public static HttpServer start(int port) {
		Store store = new Store();
		ResourceConfig config = new ResourceConfig().registerInstances(new OperationResource(store), new ActResource(store), new ImputationResource(store),
				new OperationLineActResource(store), new OperationLineImputationResource(store));
		return JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:" + port + "/"), config);
	}
	
	public static void main(String[] args) {
		HttpServer server = start(Integer.getInteger("closure.port", 8080));
		System.out.println("Closure server stand-in at http://localhost:" + server.getAddress().getPort() + "/");
	}
	
}
