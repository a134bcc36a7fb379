/*
 * Downloads one inclusive byte span of a URL into a shared file at that span's own offset, so
 * several threads can fill one file side by side. run sends a ranged GET and writes the body from
 * startByte onward. It keeps a running count of the bytes inside the span under a lock, so other
 * threads can poll it. When run ends, finished is true and success tells whether the body was
 * written without error.
 */
package com.ali.andlabs.media;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/*file downloader thread */
public final class DownloadThread extends Thread {

    /*connection url */
    private String url;
    /*download start position*/
    private int startByte;
    /*download end position*/
    private int endByte;
    /*current write position*/
    private int currentByte;
    /*download file name */
    private File file;
    /*downloader thread finished status */
    private boolean finished = false;
    /*current thread download status */
    private boolean success = false;
    /*httpclient instance*/
    private HttpClient httpClient;

    public DownloadThread(HttpClient c, String url, File file, int startByte, int endByte) {
        this.httpClient = c;

        this.url = url;
        this.file = file;
        this.startByte = startByte;
        this.currentByte = startByte;
        this.endByte = endByte;
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Guarded by lock because the download thread writes it while other threads read it through
     * getDownloadedBytes.
     */
    private int downloadedBytes = 0;
    private Object lock = new Object();

    /*current thread downloaded size */
    public int getDownloadedBytes() {
        synchronized (lock){
            return this.downloadedBytes;
        }
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public void run() {

        // With no client, the thread ends at once, marked finished and failed.
        if (httpClient == null) {
            this.finished = true;
            this.success = false;
            return;
        }

        byte[] buffer = new byte[1024];
        int offset = 0;
        RandomAccessFile threadFile = null;
        InputStream is = null;

        try {
            /*create http connection */
            HttpGet httpGet = new HttpGet(this.url);
            // HTTP ranges include both ends, so bytes=0-99 asks for 100 bytes.
            httpGet.addHeader("Range", "bytes=" + startByte + "-" + endByte);
            HttpResponse response = httpClient.execute(httpGet);

            // Any status other than 200 or 206 (the span alone) ends the thread marked failed.
            int status = response.getStatusLine().getStatusCode();
            if (status == HttpStatus.SC_OK || status == HttpStatus.SC_PARTIAL_CONTENT) {
                HttpEntity entity = response.getEntity();

                // Mode "rw" creates the file if it is absent and keeps existing content, so other
                // threads' spans are not lost.
                threadFile = new RandomAccessFile(this.file, "rw");
                threadFile.seek(startByte);

                is = new BufferedInputStream(entity.getContent());
                /* caculate the downloading stream */
                while (currentByte <= this.endByte) {
                    offset = is.read(buffer, 0, 1024);
                    if (offset == -1)
                        break;
                    threadFile.write(buffer, 0, offset);//write buffer 内的内容(offset)个数据到 threadFile 中；
                    this.currentByte += offset;
                    synchronized (lock) {
                        if (currentByte > this.endByte) {
                            // only count the bytes up to endByte (inclusive)
                            int nextSize = offset - (currentByte - this.endByte);
                            this.downloadedBytes += (nextSize + 1);
                        } else {
                            this.downloadedBytes += offset;
                        }
                    }
                }

                this.finished = true;
                this.success = true;

                is.close();
                threadFile.close();
                // Aborting the request releases its connection back to the shared client.
                httpGet.abort();
            } else {
                this.finished = true;
                this.success = false;
                return;
            }
        } catch (Exception e) {
            // Any error while connecting, reading or writing marks the thread finished and failed.
            this.finished = true;
            this.success = false;
            e.printStackTrace();
        } finally {
            // Closes what an exception left open; closing again after the closes above is harmless.
            try {
                if (threadFile != null)
                    threadFile.close();
                if (is != null)
                    is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
