/*
 * Serves one connection at a time. run accepts a socket, and handle reads the request line and
 * headers byte by byte. For a POST, handle then reads Content-Length bytes of body and lets
 * saveUpload cut out the file, then answers every request with the upload page and a status
 * message. open must succeed before run starts, and close, called from another thread, ends run's
 * loop. Stored files go into the given folder and reach the handler's thread as the message obj.
 */
package com.ixlara.book.other.wifitransfer;

import android.os.Handler;

import com.ixlara.corelibrary.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * A small HTTP server, one request at a time: GET answers the upload page, POST takes one
 * multipart file. A .txt or .epub is written to the folder and handed to the handler as a File.
 */
final class WifiServer implements Runnable {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * handle fills %s with String.format, using the upload result, or an empty string for a GET.
     */
    private static final String PAGE = "<html><head><meta charset=\"utf-8\"><title>WiFi传书</title></head><body>"
            + "<h3>WiFi传书</h3><form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
            + "<input type=\"file\" name=\"file\" accept=\".txt,.epub\"/> <input type=\"submit\" value=\"上传\"/>"
            + "</form><p>%s</p></body></html>";

    final File dir;
    final Handler handler;
    /**
     * Set by open, read by run on the server thread and by close on the main thread. It stays null
     * when open failed.
     */
    private ServerSocket serverSocket;

    WifiServer(File dir, Handler handler) {
        this.dir = dir;
        this.handler = handler;
    }

    /**
     * Binds the port, or any free port when it is taken; returns the port, or -1.
     */
    int open(int port) {
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            try {
                // Port 0 asks the system for any free port. Its number is read back below, so
                // callers must use the returned port.
                serverSocket = new ServerSocket(0);
            } catch (IOException e2) {
                Logger.e("WifiServer open " + e2.getMessage());
                return -1;
            }
        }
        return serverSocket.getLocalPort();
    }

    void close() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Logger.e("WifiServer close " + e.getMessage());
        }
    }

    @Override
    public void run() {
        // After close, accept throws, the exception is logged, and this check then stops the loop.
        while (serverSocket != null && !serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                try {
                    handle(socket.getInputStream(), socket.getOutputStream());
                } finally {
                    // Closing here on every path, including a failed handle, frees the connection
                    // before the next accept.
                    socket.close();
                }
            } catch (IOException e) {
                // An I/O error on one connection is only logged; the loop goes on to accept the
                // next.
                Logger.e("WifiServer " + e.getMessage());
            }
        }
    }

    /**
     * Reads up to '\n', leaving it out and dropping every '\r', so "Host: x\r\n" gives "Host: x".
     * At end of stream it returns what was read, so an empty string ends the header loop.
     */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), UTF8);
    }

    private void handle(InputStream in, OutputStream out) throws IOException {
        String requestLine = readLine(in);
        int length = 0;
        String contentType = "";
        String header;
        // Header names match without regard to case. 15 and 13 are the lengths of
        // "content-length:" and "content-type:", so each value starts right after its colon and is
        // trimmed.
        while (!(header = readLine(in)).isEmpty()) {
            String lower = header.toLowerCase();
            if (lower.startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            } else if (lower.startsWith("content-type:")) {
                contentType = header.substring(13).trim();
            }
        }
        String message = "";
        // Only POST reads a body; GET and any other method just get the page.
        if (requestLine.startsWith("POST")) {
            // With no Content-Length header, length stays 0 and the body is empty, so saveUpload
            // finds no boundary and answers failure.
            byte[] body = new byte[length];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until length bytes arrive. If
            // the stream ends early, the rest of body stays zero.
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            message = saveUpload(body, contentType);
        }
        // Every request gets 200 and the page, and the message is the only sign of the outcome.
        // Content-Length counts the encoded bytes, which differ from the character count for the
        // Chinese text.
        byte[] page = String.format(PAGE, message).getBytes(UTF8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + page.length
                + "\r\nConnection: close\r\n\r\n").getBytes(UTF8));
        out.write(page);
        out.flush();
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        // Plain byte search returning the first i >= from where target matches. It returns -1 when
        // there is no match or when target is longer than what is left of data.
        for (int i = from; i <= data.length - target.length; i++) {
            int j = 0;
            while (j < target.length && data[i + j] == target[j]) {
                j++;
            }
            if (j == target.length) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Takes the first part that carries a file name.
     */
    private String saveUpload(byte[] body, String contentType) throws IOException {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return "上传失败";
        }
        // The delimiter is "--" plus everything after "boundary=", with quotes removed. For
        // example, "multipart/form-data; boundary=XyZ" gives "--XyZ".
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(UTF8);
        int headStart = indexOf(body, boundary, 0);
        // The part header runs from the first delimiter to the first blank line after it, so it
        // includes the delimiter line. Only this first part is examined.
        int headEnd = headStart < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(UTF8), headStart);
        if (headEnd < 0) {
            return "上传失败";
        }
        String partHeader = new String(body, headStart, headEnd - headStart, UTF8);
        int f = partHeader.indexOf("filename=\"");
        if (f < 0) {
            return "上传失败";
        }
        // The name runs from after filename=" to the next quote. getName keeps only its last
        // segment, so "a/b/book.txt" is saved as "book.txt".
        String name = new File(partHeader.substring(f + 10, partHeader.indexOf('"', f + 10))).getName();
        String lower = name.toLowerCase();
        // The test ignores case, so "Book.EPUB" passes and keeps its case in the saved name.
        if (!lower.endsWith(".txt") && !lower.endsWith(".epub")) {
            return "只支持txt和epub文件";
        }
        // The 4 skips the "\r\n\r\n" that ends the part header.
        int dataStart = headEnd + 4;
        // The data ends just before CRLF plus the next delimiter, so the CRLF that multipart puts
        // before each boundary is not written to the file.
        int dataEnd = indexOf(body, ("\r\n" + new String(boundary, UTF8)).getBytes(UTF8), dataStart);
        if (dataEnd < 0) {
            return "上传失败";
        }
        // An upload with the same name replaces the file already in the folder.
        File file = new File(dir, name);
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(body, dataStart, dataEnd - dataStart);
        } finally {
            fos.close();
        }
        // The File goes as obj with what 0; UploadHandler reads only obj, on the main thread.
        handler.obtainMessage(0, file).sendToTarget();
        return "已上传：" + name;
    }
}
