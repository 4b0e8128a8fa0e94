/*
 * Starts a loopback HTTP server whose /echo handler replies with the request body in capitals,
 * then talks to it over a raw socket instead of through an OkHttp client. A hand-built POST goes
 * out through GuardedWriter under an Okio buffer. The reply comes back through SocketSource on the
 * same socket: the status line and headers are parsed by hand, and the remaining bytes go to
 * ContentTypeBody. The StreamOwner given to the writer is read at the end, after the sink closes.
 * The request must be flushed before the reply is read, or the server would still be waiting for
 * the body.
 */
package cam.su.kernel.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import org.junit.Test;
import unnamed.ContentTypeBody;
import unnamed.GuardedWriter;
import unnamed.SocketHolder;
import unnamed.StreamOwner;
import unnamed.SocketSource;

// A request written through GuardedWriter and a response read through SocketSource into ContentTypeBody, against a
// localhost HTTP server that echoes the request body in capitals.
public class HttpPiecesTest {
    @Test
    public void carriesARequestAndAResponseBody() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog below 1 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            // readAllBytes returns once the client has sent Content-Length bytes, here 14 for
            // "flash module 7".
            byte[] reply = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).toUpperCase().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            // A fixed length makes the server send a Content-Length header rather than a chunked
            // body, and the client loop below relies on that header.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            // The RealCall only serves to construct StreamOwner; nothing here executes it.
            StreamOwner owner = new StreamOwner(new RealCall(new OkHttpClient(), new Request.Builder().url(url).build(), false));
            GuardedWriter writer = new GuardedWriter(owner, Okio.sink(socket));
            BufferedSink request = Okio.buffer(writer);
            String body = "flash module 7";
            // Content-Length counts chars, which equals the byte count only because the body is
            // ASCII.
            String text = "POST /echo HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: " + body.length() + "\r\n\r\n" + body;
            request.writeUtf8(text);
            request.flush();
            // The buffered sink hands bytes to the writer only on flush, so the count is checked
            // after flush: 14 body bytes plus the request line and headers.
            assertEquals(text.length(), writer.bytesWritten);

            BufferedSource response = Okio.buffer(new SocketSource(new SocketHolder(socket)));
            assertEquals("HTTP/1.1 200 OK", response.readUtf8LineStrict());
            String contentType = null;
            long length = -1;
            // The loop ends at the empty line that closes the headers; readUtf8LineStrict throws
            // if the stream ends before a full line arrives.
            for (String line = response.readUtf8LineStrict(); !line.isEmpty(); line = response.readUtf8LineStrict()) {
                // A split limit of 2 keeps a header value whole even if it contains ": ".
                String[] header = line.split(": ", 2);
                if (header[0].equalsIgnoreCase("Content-Type")) contentType = header[1];
                // length stays -1 if the server sends no Content-Length.
                if (header[0].equalsIgnoreCase("Content-Length")) length = Long.parseLong(header[1]);
            }
            ContentTypeBody responseBody = new ContentTypeBody(contentType, length, response);
            assertEquals("text/plain; charset=utf-8", responseBody.contentType().toString());
            // Reading exactly contentLength bytes avoids waiting for end of stream on a connection
            // the server keeps open.
            assertEquals("FLASH MODULE 7", responseBody.source().readUtf8(responseBody.contentLength()));

            // A clean close reports the request as done, with no failure.
            request.close();
            assertTrue(owner.requestDone);
            assertNull(owner.failure);
        } finally {
            server.stop(0);
        }
    }
}
